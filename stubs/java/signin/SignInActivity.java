package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

// Stands in for the Facebook and Google sign-in screens: the user enters an e-mail and a name, and the
// account returns as extras "id" (derived from the e-mail), "name" and "email". Back cancels.
public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        EditText email = new EditText(this);
        email.setHint("E-mail");
        EditText name = new EditText(this);
        name.setHint("Name");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                email.setError("E-mail needed");
                return;
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra("id", String.valueOf(address.hashCode() & Integer.MAX_VALUE))
                    .putExtra("name", name.getText().toString().trim())
                    .putExtra("email", address));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(email);
        layout.addView(name);
        layout.addView(signIn);
        setContentView(layout);
    }
}
