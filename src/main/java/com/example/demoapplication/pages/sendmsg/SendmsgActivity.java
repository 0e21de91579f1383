/*
 * Builds the direct-chat screen. It parses the countries asset into rows of three strings and
 * wires the two app views, send, back and the country-code view to SendActionListener roles 0 to
 * 4. It then marks the first app as chosen and presets the dial code from the device locale.
 * waSelected and countryCode hold the state set here.
 */
package com.example.demoapplication.pages.sendmsg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.countrycode.SendActionListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Direct chat: opens a WhatsApp or WhatsApp Business chat with a number that is not in the
 * contacts. The dial code comes from the country picker, preset to the device's country.
 */
public class SendmsgActivity extends AppCompatActivity {
    public static final int NONE = 0;

    /** Rows of the asset countries.json: english_name, phone_code (no plus sign), country_code. */
    public ArrayList countries = new ArrayList();
    public boolean waSelected = true;
    /** Dial code of the chosen country, without the plus sign. */
    public String countryCode = "";
    public TextView countryCodeView;
    public View waView;
    public View wabView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendmsg);
        // Loaded before the views are set up, so the preset below can search the rows; a failed
        // load leaves an empty list.
        countries = loadCountries();

        waView = findViewById(R.id.waSelect);
        wabView = findViewById(R.id.wabSelect);
        countryCodeView = findViewById(R.id.countryCode);
        waView.setOnClickListener(new SendActionListener(this, 0));
        wabView.setOnClickListener(new SendActionListener(this, 1));
        findViewById(R.id.sendBut).setOnClickListener(new SendActionListener(this, 2));
        findViewById(R.id.sendBack).setOnClickListener(new SendActionListener(this, 3));
        countryCodeView.setOnClickListener(new SendActionListener(this, 4));
        // Starting with waView makes waSelected true and sets the two views' selected states to
        // match.
        selectApp(waView);

        // The device's country is preset; when it is not in the list the first row is.
        String region = Locale.getDefault().getCountry();
        Map country = countries.isEmpty() ? null : (Map) countries.get(0);
        for (Object row : countries) {
            if (region.equalsIgnoreCase((String) ((Map) row).get("country_code"))) {
                country = (Map) row;
                break;
            }
        }
        // With no rows at all, countryCode stays "" and the view keeps its layout text.
        if (country != null) {
            countryCode = (String) country.get("phone_code");
            countryCodeView.setText("(" + country.get("country_code") + ") +" + countryCode);
        }
    }

    /** Marks the tapped app (WhatsApp or WhatsApp Business) as the one to send with. */
    public final void selectApp(View view) {
        // Any view other than waSelect selects the business app.
        waSelected = view.getId() == R.id.waSelect;
        waView.setSelected(waSelected);
        wabView.setSelected(!waSelected);
    }

    public final ArrayList loadCountries() {
        ArrayList list = new ArrayList();
        // The asset is read fully into memory in 8 KB chunks and decoded as UTF-8 before parsing;
        // try-with-resources closes the stream on every path.
        try (InputStream in = getAssets().open("countries.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray rows = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                HashMap<String, String> country = new HashMap<>();
                // getString throws if a key is missing, which ends the loop; rows added before
                // that point are kept.
                country.put("english_name", row.getString("english_name"));
                country.put("phone_code", row.getString("phone_code"));
                country.put("country_code", row.getString("country_code"));
                list.add(country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
