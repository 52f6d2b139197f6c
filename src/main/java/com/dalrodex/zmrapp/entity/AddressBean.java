/*
 * Reply bean carrying the ProvinceBean list pca, which stays null until filled.
 */
package com.dalrodex.zmrapp.entity;

import java.util.List;

public class AddressBean extends BaseBean {

    private List<ProvinceBean> pca;

    public List<ProvinceBean> getPca() {
        return pca;
    }
}
