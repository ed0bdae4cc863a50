package app.account;

import kr.co.belrolor.ebook.data.remote.model.auth.ALoginResult;

/** A store login: the API's answer to it. */
public final class LoginSession {
    public ALoginResult.ApiLoginResult apiResult;
}
