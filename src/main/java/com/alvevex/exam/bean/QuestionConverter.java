/*
 * Lets greenDAO store a list of QuestionBean in one text column by writing the list as JSON with
 * Gson and reading it back the same way.
 */
package com.alvevex.exam.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class QuestionConverter implements PropertyConverter<List<QuestionBean>, String> {
    @Override
    public List<QuestionBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // QuestionBean objects rather than generic maps.
        TypeToken<List<QuestionBean>> typeToken = new TypeToken<List<QuestionBean>>() {
        };
        return new Gson().fromJson(databaseValue, typeToken.getType());
    }

    @Override
    public String convertToDatabaseValue(List<QuestionBean> list) {
        // An empty list is saved as null, so it reads back as null, not as an empty list.
        return (list == null || list.size() == 0) ? null : new Gson().toJson(list);
    }
}
