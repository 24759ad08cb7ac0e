/*
 * Collects a consignee name, an 11-character phone number and a pick-up point, then saves them as
 * a delivery address. onCreate fills the form from the intent extras in edit mode. A tap on the
 * location row sends request 2023, and mHandler passes the reply to showShops, which lists the
 * pick-up points. A tap on a row calls pickShop, which copies that point's region names, ids and
 * coordinates into the fields that the save branch sends with request 2000. A reply of code 200
 * closes the screen.
 */
package com.dorsavik.chudachu.shopping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.Bean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a delivery address, or edits one when started from ManageAddressAdaptr (extras "updataId",
 * "updataName", "updataPhone", "updataCity", "updataLocal", "updataDetailAddress", "Latitude",
 * "Longitude", "ProId", "CityId", "DistrictId" and "default," as that adapter puts them). The
 * position is picked from the pick-up points of GET 2023; the address is saved with POST 2000.
 */
public class AddAdressActivity extends BaseActivity implements View.OnClickListener {

    private EditText etName, etPhone, etDetailAddress;
    private TextView tvLocal, tvCity;
    private CheckBox cbDefault;
    private ListView lvShops;

    /**
     * Non-empty only in edit mode. Whether it is set decides if the save request carries
     * address_id.
     */
    private String addressId = "";
    /**
     * Region names are set only by pickShop and are sent as they are on save. They stay empty
     * until a point is picked.
     */
    private String province = "", city = "", district = "";
    /**
     * Region ids come either from the edit extras or from the picked point.
     */
    private String provinceId = "", cityId = "", districtId = "";
    /**
     * position also gates saving: an empty value stops the save with a toast.
     */
    private String position = "", longitude = "", latitude = "";
    /**
     * The last 2023 data array. The row click listeners index into it, so it must stay the array
     * the adapter rows were built from.
     */
    private JSONArray shops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_adress);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etDetailAddress = (EditText) findViewById(R.id.et_detail_address);
        tvLocal = (TextView) findViewById(R.id.tv_local);
        tvCity = (TextView) findViewById(R.id.tv_city);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        lvShops = (ListView) findViewById(R.id.lv_shops);
        findViewById(R.id.iv_Back).setOnClickListener(this);
        findViewById(R.id.ll_local).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // Edit mode needs a non-empty updataId extra. With no extras, or with an empty id, the
        // screen stays in add mode with blank fields.
        if (extras != null && !TextUtils.isEmpty(extras.getString("updataId"))) {
            ((TextView) findViewById(R.id.tv_Center)).setText("编辑收货地址");
            addressId = extras.getString("updataId");
            etName.setText(extras.getString("updataName"));
            etPhone.setText(extras.getString("updataPhone"));
            tvCity.setText(extras.getString("updataCity"));
            // Restores the edited address's position, so saving without picking again still passes
            // the position check.
            position = extras.getString("updataLocal", "");
            tvLocal.setText(position);
            etDetailAddress.setText(extras.getString("updataDetailAddress"));
            latitude = extras.getString("Latitude", "");
            longitude = extras.getString("Longitude", "");
            provinceId = extras.getString("ProId", "");
            cityId = extras.getString("CityId", "");
            districtId = extras.getString("DistrictId", "");
            // The box is checked only when the extra under that exact key equals "1". Any other
            // value, or none, leaves it unchecked.
            cbDefault.setChecked("1".equals(extras.getString("default,")));
        } else {
            ((TextView) findViewById(R.id.tv_Center)).setText("新增收货地址");
        }
    }

    /**
     * Replies arrive here by request code in msg.what. msg.obj holds the response body and is read
     * as a string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String body = String.valueOf(msg.obj);
            switch (msg.what) {
                case 2023:
                    // 2023 replies are parsed with fastjson because showShops and pickShop read
                    // the pick-up points as raw JSON objects.
                    JSONObject reply = JSONObject.parseObject(body);
                    if (reply.getIntValue("code") == 200) {
                        showShops(reply.getJSONArray("data"));
                    } else {
                        showToast(reply.getString("message"));
                    }
                    break;
                case 2000:
                    // The message is shown whatever the result. Only code 200 closes the screen,
                    // so a failed save leaves the form as typed.
                    Bean bean = gson.fromJson(body, Bean.class);
                    showToast(bean.getMessage());
                    if (bean.getCode() == 200) {
                        finish();
                    }
                    break;
            }
        }
    };

    private void showShops(JSONArray data) {
        shops = data;
        List<Map<String, String>> rows = new ArrayList<>();
        // One row map per point. The address text joins province, city, district and street in
        // that order, so "A", "B", "C", "D" shows "ABCD".
        for (int i = 0; i < shops.size(); i++) {
            Map<String, String> row = new HashMap<>();
            row.put("name", shops.getJSONObject(i).getString("name"));
            row.put("address", shops.getJSONObject(i).getString("province") + shops.getJSONObject(i).getString("city")
                    + shops.getJSONObject(i).getString("district") + shops.getJSONObject(i).getString("address"));
            rows.add(row);
        }
        // Each row takes its own click, so a tap picks that pick-up point.
        lvShops.setAdapter(new SimpleAdapter(context, rows, R.layout.item_pick_shop,
                new String[]{"name", "address"}, new int[]{R.id.tv_shop_name, R.id.tv_shop_address}) {
            @Override
            public View getView(final int i, View convertView, ViewGroup parent) {
                View row = super.getView(i, convertView, parent);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickShop(shops.getJSONObject(i));
                    }
                });
                return row;
            }
        });
        // Runs after setAdapter so it works from the rows of the new adapter.
        setListViewHeightBasedOnChildren(lvShops);
        lvShops.setVisibility(View.VISIBLE);
    }

    /**
     * Sets every location field the save sends from one point, shows its name and region, and
     * hides the list. Picking again needs another tap on the location row.
     */
    private void pickShop(JSONObject shop) {
        position = shop.getString("name");
        province = shop.getString("province");
        city = shop.getString("city");
        district = shop.getString("district");
        provinceId = shop.getString("province_id");
        cityId = shop.getString("city_id");
        districtId = shop.getString("district_id");
        longitude = shop.getString("longitude");
        latitude = shop.getString("latitude");
        tvLocal.setText(position);
        tvCity.setText(province + city + district);
        lvShops.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.ll_local:
                // Each tap sends a fresh 2023 request with an empty query. The list appears only
                // when the reply arrives.
                GetJsonUtils.getGetJsonString(context, 2023, "", mHandler);
                break;
            case R.id.tv_save:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入收货人姓名");
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(position)) {
                    showToast("请选择所在位置");
                } else {
                    RequestParam param = new RequestParam();
                    // Add and edit use the same request code 2000. Only the presence of address_id
                    // tells them apart.
                    if (!TextUtils.isEmpty(addressId)) {
                        param.putParam("address_id", addressId);
                    }
                    param.putParam("consignee", name);
                    param.putParam("mobile", phone);
                    param.putParam("province", province);
                    param.putParam("city", city);
                    param.putParam("district", district);
                    param.putParam("province_id", provinceId);
                    param.putParam("city_id", cityId);
                    param.putParam("district_id", districtId);
                    param.putParam("position", position);
                    // The detail line is optional. An empty string is sent when it is left blank.
                    param.putParam("address", etDetailAddress.getText().toString().trim());
                    param.putParam("longitude", longitude);
                    param.putParam("latitude", latitude);
                    param.putParam("is_default", cbDefault.isChecked() ? "1" : "0");
                    GetJsonUtils.getJsonString(context, 2000, param.getParamsEncrypt(), mHandler);
                }
                break;
        }
    }
}
