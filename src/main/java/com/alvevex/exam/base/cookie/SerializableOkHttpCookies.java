/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its attributes one by one and
 * building an equivalent Cookie when it is read back. Both fields are transient, so default
 * serialization stores nothing, and writeObject and readObject carry the whole state in one fixed
 * order. getCookies returns the rebuilt cookie after deserialization and the wrapped one
 * otherwise.
 */
package com.alvevex.exam.base.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {

    /**
     * Set only by the constructor. Being transient and final, it stays null in an instance
     * produced by deserialization.
     */
    private transient final Cookie mCookies;
    private transient Cookie mClientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.mCookies = cookies;
    }

    /**
     * get the deserialized Cookie if present, otherwise the raw Cookie
     */
    public Cookie getCookies() {
        Cookie bestCookie = mCookies;
        if (mClientCookies != null) {
            bestCookie = mClientCookies;
        }

        return bestCookie;
    }

    /**
     * writeObject
     *
     * @param out
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The writes go name, value, expiry, domain, path, then four flags, and readObject must
        // read them in exactly this order.
        out.writeObject(mCookies.name());
        out.writeObject(mCookies.value());
        out.writeLong(mCookies.expiresAt());
        out.writeObject(mCookies.domain());
        out.writeObject(mCookies.path());
        out.writeBoolean(mCookies.secure());
        out.writeBoolean(mCookies.httpOnly());
        out.writeBoolean(mCookies.hostOnly());
        out.writeBoolean(mCookies.persistent());
    }

    /**
     * readObject
     *
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag is read but not restored
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so it matches only that exact host,
        // while domain() lets it match subdomains too.
        builder = (hostOnly) ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = (secure) ? builder.secure() : builder;
        builder = (httpOnly) ? builder.httpOnly() : builder;
        mClientCookies = builder.build();
    }
}
