/* Stand-in for XXPermissions (com.hjq.permissions, pre-10 API), which no registry here serves:
 * the callback of a permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Called with the permissions that are granted; all is true when every one asked for is. */
    void hasPermission(List<String> granted, boolean all);

    /** Called with the permissions that are denied; never is true when one of them can no longer be asked for. */
    void noPermission(List<String> denied, boolean never);
}
