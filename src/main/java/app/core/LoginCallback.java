package app.core;

import net.jalrano.spaceedge.LoginActivity;

public class LoginCallback extends d.f.d.e.a_2 {
    public LoginCallback(LoginActivity activity) {
    }
}
