/*
 * Supplies the NavDirections for the single navigation action declared here, carrying only an
 * action id and no arguments; the private constructor keeps the class from being instantiated.
 */
package com.valviren.saf_instant.view.contact;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valviren.saf_instant.R;

public class ContactFragmentDirections {
  private ContactFragmentDirections() {
  }

  public static NavDirections actionActionContactToActionAccount() {
    return new ActionOnlyNavDirections(R.id.action_actionContact_to_actionAccount);
  }
}
