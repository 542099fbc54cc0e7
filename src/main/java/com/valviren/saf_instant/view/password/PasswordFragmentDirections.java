/*
 * Supplies the navigation directions for leaving the password screen. The returned object carries
 * only the action id and no arguments.
 */
package com.valviren.saf_instant.view.password;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valviren.saf_instant.R;

public class PasswordFragmentDirections {
  /**
   * The constructor is private, so the class only holds the static factory method.
   */
  private PasswordFragmentDirections() {
  }

  public static NavDirections actionActionPasswordToActionAccount() {
    return new ActionOnlyNavDirections(R.id.action_actionPassword_to_actionAccount);
  }
}
