// Stand-in for AndroidPicker WheelPicker's (com.github.gzuliyujiang.wheelpicker) JSON address parser,
// written from this app's call sites: a JSON array of provinces, each with a child array of cities,
// each with a child array of counties, under the field names given to the Builder.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser implements AddressParser {
    private final Builder builder;

    private AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) throws JSONException {
        List<ProvinceEntity> provinces = new ArrayList<>();
        JSONArray provinceArray = new JSONArray(text);
        for (int i = 0; i < provinceArray.length(); i++) {
            JSONObject p = provinceArray.getJSONObject(i);
            List<CityEntity> cities = new ArrayList<>();
            JSONArray cityArray = p.optJSONArray(builder.provinceChildField);
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                JSONObject c = cityArray.getJSONObject(j);
                List<CountyEntity> counties = new ArrayList<>();
                JSONArray countyArray = c.optJSONArray(builder.cityChildField);
                for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                    JSONObject a = countyArray.getJSONObject(k);
                    counties.add(new CountyEntity(a.optString(builder.countyCodeField), a.optString(builder.countyNameField)));
                }
                cities.add(new CityEntity(c.optString(builder.cityCodeField), c.optString(builder.cityNameField), counties));
            }
            provinces.add(new ProvinceEntity(p.optString(builder.provinceCodeField), p.optString(builder.provinceNameField), cities));
        }
        return provinces;
    }

    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "cityList";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "areaList";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChildField = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCodeField = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
