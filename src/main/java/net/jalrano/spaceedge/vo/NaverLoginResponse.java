/*
 * Profile values from a Naver login reply: email, nickname, birthday and gender as strings, and
 * the user id as a long that reads 0 when unset.
 */
package net.jalrano.spaceedge.vo;

//Response {
//           gender=M,
//           nickname=...,
//           age=20-29,
//           id=...,
//           email=...,
//           name=...
//          }
public class NaverLoginResponse {

    private String email;
    private String nick;
    private String birthday;
    private String gender;
    private long id;

    public String getEmail() {
        return email;
    }

    public String getNick() {
        return nick;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

}
