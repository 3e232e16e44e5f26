/*
 * Static Gson helpers that convert a list of Users to a JSON array string and back, either into
 * untyped objects or into Users.
 */
package com.pellavo.twitter_dm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The parse methods take a JSON array of users.
 */
public class Friends {
    private List<Users> users;

    public List<Users> getUsers() {
        return users;
    }

    public static String toJson(@NonNull List<Users> users) {
        return new Gson().toJson(users);
    }

    public static List<Object> fromJson(@NonNull String usersJson) {
        // Elements come back as Gson maps, not Users instances.
        Type type = new TypeToken<List<Object>>() {}.getType();
        return new Gson().fromJson(usersJson, type);
    }

    /**
     * Parses the elements as Users.
     */
    public static List<Users> fromJsonToUsers(@NonNull String usersJson) {
        // The TypeToken carries the element type Users, so Gson can build each element as that
        // class.
        Type type = new TypeToken<List<Users>>() {}.getType();
        return new Gson().fromJson(usersJson, type);
    }

    public void setUsers(List<Users> users) {
        this.users = users;
    }
}
