/*
 * Stand-in for the Easemob helpdesk demo's LoginActivity (easemob.helpdeskdemo.ui), which no registry
 * serves. The real one signs the user in to the chat server and then opens the chat; with no chat
 * server here it opens ChatActivity at once with the same extras and closes.
 */
package easemob.helpdeskdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent chat = new Intent(this, ChatActivity.class);
        if (getIntent().getExtras() != null) {
            chat.putExtras(getIntent().getExtras());
        }
        startActivity(chat);
        finish();
    }
}
