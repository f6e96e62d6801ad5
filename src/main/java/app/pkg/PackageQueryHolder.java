/*
 * Holds one lazily built PackageQuery, reached through the static INSTANCE.
 */
package app.pkg;

import android.content.Context;

public class PackageQueryHolder {

    public static PackageQueryHolder INSTANCE = new PackageQueryHolder();

    public PackageQuery helper = null;

    public static PackageQuery getHelper(Context context) {
        return INSTANCE.getOrCreateHelper(context);
    }

    /**
     * Synchronized so concurrent first calls on this instance do not each build a helper; the
     * first caller's context, or its application context when that is non-null, is kept and later
     * contexts are ignored.
     */
    public synchronized PackageQuery getOrCreateHelper(Context context) {
        if (helper == null) {
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            helper = new PackageQuery(context);
        }

        return helper;
    }
}
