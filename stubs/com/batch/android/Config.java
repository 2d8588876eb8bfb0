// Stand-in for the Batch push service's settings (not served here): holds the API key.
package com.batch.android;

public class Config {
    final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}
