/*
 * Wraps a kept Context's PackageManager to look up application and package info by name, with
 * flags passed through and NameNotFoundException for unknown names, and to tell whether the app
 * making the current binder call is an instant app.
 */
package app.pkg;

import app.AppUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

public class PackageQuery {

    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A caller with this process's uid, which is also what getCallingUid returns outside any
        // incoming binder call, is answered by AppUtils for this app instead of by a
        // PackageManager lookup.
        if (Binder.getCallingUid() == Process.myUid()) {
            return AppUtils.isInstantApp(context);
        }
        // getNameForUid and isInstantApp(String) exist only from API 26, so older releases and
        // uids with no name give false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            String nameForUid =
                    context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
