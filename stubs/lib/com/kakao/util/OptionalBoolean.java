// Stand-in for com.kakao.util.OptionalBoolean (Kakao SDK v1).
package com.kakao.util;

public enum OptionalBoolean {
    TRUE, FALSE, NONE
}
