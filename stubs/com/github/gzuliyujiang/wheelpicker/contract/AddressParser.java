// Stand-in for AndroidPicker WheelPicker's (com.github.gzuliyujiang.wheelpicker) contract: the parser of the address data text; written from this app's call sites.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressParser {
    List<ProvinceEntity> parseData(String text) throws Exception;
}
