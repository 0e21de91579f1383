// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated nb.d_2): a = the container as
// stored JSON, b = the config values, c = fetch time, d = A/B experiments, e = personalization
// metadata, f = template version. g = the fetch time of defaults (the epoch).
package nb;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class d_2 {

    public static final Date g = new Date(0L);

    public final JSONObject a;
    public final JSONObject b;
    public final Date c;
    public final JSONArray d;
    public final JSONObject e;
    public final long f;

    public d_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersion) throws JSONException {
        JSONObject container = new JSONObject();
        container.put("configs_key", configs);
        container.put("fetch_time_key", fetchTime.getTime());
        container.put("abt_experiments_key", abtExperiments);
        container.put("personalization_metadata_key", personalizationMetadata);
        container.put("template_version_number_key", templateVersion);
        this.a = container;
        this.b = configs;
        this.c = fetchTime;
        this.d = abtExperiments;
        this.e = personalizationMetadata;
        this.f = templateVersion;
    }
}
