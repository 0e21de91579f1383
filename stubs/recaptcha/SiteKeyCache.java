// Stand-in for Firebase Auth's RecaptchaEnterprise handler state: the last config response, the
// app, and the reCAPTCHA client tasks by tenant (or project) name.
package recaptcha;

import java.util.HashMap;
import java.util.Map;

public class SiteKeyCache {
    public Object config;
    public Object app;
    public final Map<String, Object> clients = new HashMap<>();

    public SiteKeyCache(Object app) {
        this.app = app;
    }
}
