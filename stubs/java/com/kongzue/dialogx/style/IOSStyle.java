/* Stand-in for DialogX's IOSStyle (com.kongzue.dialogx.style), which is not served with DialogX
 * 0.0.49: the style keeps the served MaterialStyle's layouts and values. */
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }
}
