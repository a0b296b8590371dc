// Stand-in for com.kakao.auth.IApplicationConfig (Kakao SDK v1).
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {
    Context getApplicationContext();
}
