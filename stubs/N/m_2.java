// Stand-in for the support library's compat activity (obfuscated N.m_2): a(Toolbar) makes the
// toolbar the action bar and i() gives that action bar (a_2).
package N;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class m_2 extends Activity {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 i() {
        return new a_2(getActionBar());
    }

    public static class a_2 {
        private final ActionBar actionBar;

        public a_2(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** Shows the up arrow. */
        public void c(boolean show) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }

        /** Shows the home item. */
        public void d(boolean show) {
            actionBar.setDisplayShowHomeEnabled(show);
        }
    }
}
