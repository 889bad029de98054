/*
 * Stand-in for the Easemob helpdesk demo's ChatActivity (easemob.helpdeskdemo.ui), which no registry
 * serves. There is no customer-service chat here: the screen only shows the title of the item the
 * user asked about (the "mytrack" extra), and a holds the open screen so the app can close it.
 */
package easemob.helpdeskdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.Serializable;

public class ChatActivity extends Activity {
    public static ChatActivity a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = this;
        TextView text = new TextView(this);
        Serializable track = getIntent().getSerializableExtra("mytrack");
        text.setText(track == null ? "" : track.toString());
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        if (a == this) {
            a = null;
        }
        super.onDestroy();
    }
}
