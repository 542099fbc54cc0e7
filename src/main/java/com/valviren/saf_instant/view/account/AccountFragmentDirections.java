/*
 * Static navigation helpers for the account screen; each returns an ActionOnlyNavDirections
 * carrying only an action id from R and no arguments, and the private constructor blocks
 * instantiation.
 */
package com.valviren.saf_instant.view.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valviren.saf_instant.R;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  public static NavDirections actionActionAccountToActionPassword() {
    return new ActionOnlyNavDirections(R.id.action_actionAccount_to_actionPassword);
  }

  public static NavDirections actionActionAccountToActionContact() {
    return new ActionOnlyNavDirections(R.id.action_actionAccount_to_actionContact);
  }
}
