// JSON as the billing code calls it, handed on to Gson.
package e.b.d;

import com.google.gson.Gson;

public class e_2 {
    private final Gson gson = new Gson();

    public String r(Object value) {
        return gson.toJson(value);
    }

    public <T> T i(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
