/*
 * Routes permission results for AuthFra by request code. A grant for code 1006 calls
 * pmsExternalStorageSuccess on the fragment. Denial and rationale do nothing for any code, and
 * needShowRationale always returns false.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import com.zhy.m.permission.PermissionProxy;

public class AuthFra$$PermissionProxy implements PermissionProxy<AuthFra> {

  @Override
  public void grant(AuthFra source, int requestCode) {
    switch(requestCode) {
      case 1006:
      source.pmsExternalStorageSuccess();
      break;
    }
  }

  @Override
  public void denied(AuthFra source, int requestCode) {
    switch(requestCode) {
    }
  }

  @Override
  public void rationale(AuthFra source, int requestCode) {
    switch(requestCode) {
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
    }
    return false;
  }
}
