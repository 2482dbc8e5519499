/*
 * Gson adapter that writes a Date as epoch milliseconds and reads back null, epoch milliseconds as
 * a number or a string, or "yyyy-MM-dd HH:mm:ss" text.
 */
package cn.wandersnail.internal.api.adapter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Dates as epoch milliseconds; also reads a numeric string or "yyyy-MM-dd HH:mm:ss".
 */
public class DateAdapter extends TypeAdapter<Date> {
    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getTime());
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also accepts a JSON number token, so both 123 and "123" reach the number
        // parse below. Blank text gives null.
        String s = in.nextString().trim();
        if (s.isEmpty()) {
            return null;
        }
        try {
            return new Date(Long.parseLong(s));
        } catch (NumberFormatException ignored) {
        }
        try {
            // Parsed in the device's default time zone. Any other text ends in a
            // JsonParseException that carries the text it was given.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(s);
        } catch (ParseException e) {
            throw new JsonParseException("Unparseable date: " + s, e);
        }
    }
}
