/*
 * Base activity that applies the saved theme before the subclass's own creation runs.
 */
package app.listeners;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppUtils;
import app.ui.Prefs;

public abstract class ThemedActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        int i = Prefs.getInt("appThemeIndex", 0);
        // Math.max turns a negative stored index into 0; setTheme must come before super.onCreate
        // so that views inflate with the theme.
        this.setTheme(AppUtils.themes.get(Math.max(i, 0)).styleRes);
        super.onCreate(bundle);
    }
}
