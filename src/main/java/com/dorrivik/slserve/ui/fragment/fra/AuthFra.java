/*
 * A form screen that collects a service provider's certification details and submits them in one
 * request. onCreateView binds the views and calls initView, which does three things: it starts
 * parsing the region list on a background thread through mHandler, fetches the company list, and
 * wires three grids. The grids hold categories, services, and certificate image slots. Choosing a
 * region calls categoryList, and tapping a category calls serviceList, which adds or removes that
 * category's services. Toggling services makes setData rebuild the image slots. An image tap
 * records selectImagetype and selectposition, requests permissions, opens the gallery, and uploads
 * the result in onActivityResult; the upload callback reads those two fields to know where to
 * store the URL. Submitting validates every field in order and then calls saveCertification.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.adapter.AuthImageAdapter;
import com.dorrivik.slserve.adapter.AuthTowAdapter;
import com.dorrivik.slserve.bean.DataListBean;
import com.dorrivik.slserve.bean.Jsontwobean;
import com.dorrivik.slserve.bean.ResultBean;
import com.dorrivik.slserve.bean.UpImage;
import com.dorrivik.slserve.biz.ActivitySwitcher;
import com.dorrivik.slserve.http.BaseCallback;
import com.dorrivik.slserve.http.SpotsCallBack;
import com.dorrivik.slserve.http.Url;
import com.dorrivik.slserve.imageloader.GlideEngine;
import com.dorrivik.slserve.ui.fragment.TitleFragment;
import com.dorrivik.slserve.utils.GetJsonDataUtil;
import com.dorrivik.slserve.utils.ListUtil;
import com.dorrivik.slserve.utils.SharePrefUtil;
import com.dorrivik.slserve.utils.StringUtil;
import com.dorrivik.slserve.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

import top.zibin.luban.Luban;

/**
 * Expects arguments "selecttype" and "uid". A selecttype other than "0" shows the company row,
 * makes the company required, and adds slot type "6" to the image grid.
 */
public class AuthFra extends TitleFragment implements View.OnClickListener {

    private static final String TAG = "AuthFra";
    /**
     * Message codes for mHandler: MSG_LOAD_DATA starts the region parse thread, MSG_LOAD_SUCCESS
     * sets isLoaded, and parseData sends MSG_LOAD_FAILED when parsing throws.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etShenFen)
    EditText etShenFen;
    @BindView(R.id.etShopName)
    TextView etShopName;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.ryOne)
    RecyclerView ryOne;
    @BindView(R.id.ryTwo)
    RecyclerView ryTwo;
    @BindView(R.id.ryZhengjian)
    RecyclerView ryZhengjian;
    @BindView(R.id.tvTijiao)
    TextView tvTijiao;
    /**
     * Categories returned by categoryList. The check flag marks a selected category, and
     * serviceList lets at most three be checked at a time.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * Services of the checked categories, appended and removed by serviceList. Each entry's check
     * flag is toggled by a tap, and its certificates list supplies slot type codes to setData.
     */
    private List<DataListBean> listBeansTwo = new ArrayList<>();
    /**
     * Certificate slots shown in ryZhengjian, each with a type code and the URL uploaded for it.
     * setData rebuilds this list, and uploadImage fills the image of one entry.
     */
    private List<DataListBean> listBeansRenzheng = new ArrayList<>();

    private AuthAdapter authAdapter;
    private AuthTowAdapter authTowAdapter;

    /**
     * Built on submit by joining checked ids with a trailing comma, so checked ids 3 and 7 give
     * "3,7,". saveCertification cuts off the last character.
     */
    private String level1CategoryIds = "";
    private String level2CategoryIds = "";

    @BindView(R.id.riZhengmian)
    RoundedImageView riZhengmian;
    @BindView(R.id.riFanmian)
    RoundedImageView riFanmian;
    @BindView(R.id.viewShop)
    View viewShop;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    private AuthImageAdapter authImageAdapter;

    /**
     * 参数：实名认证类型 ，0个人 1商家
     */
    private String selecttype;
    private String uid;
    /**
     * Id of the company chosen in showShop, sent as companyId. It stays null if no company was
     * picked.
     */
    private String upshop;
    /**
     * zmImage, bmImage, icon and zzImage hold URLs returned by uploadImage for types "7", "8", "4"
     * and "5". The submit handler requires all four.
     */
    private String zmImage;
    private String bmImage;
    private String icon;
    private String zzImage;
    /**
     * businessLicense, drivingLicense, driverLicense, electricianCertificate and
     * specialCertificate hold uploaded URLs for slot types "6", "0", "1", "2" and "3". Each is
     * required on submit only while a slot of that type is in listBeansRenzheng.
     */
    private String businessLicense;
    private String drivingLicense;
    private String driverLicense;
    private String electricianCertificate;
    private String specialCertificate;
    /**
     * Type code of the image being picked: "7" or "8" from the two ID views, otherwise the tapped
     * slot's type. The upload callback reads it, so it must be set before the gallery opens.
     */
    private String selectImagetype;
    /**
     * Index into listBeansRenzheng of the tapped slot. uploadImage uses it to write the returned
     * URL into that entry.
     */
    private int selectposition;
    /**
     * Working list of slot type codes, which may hold duplicates. setData clears and refills it
     * from the check flags, and it dedups a copy when building the slots.
     */
    private List<String> selectimage = new ArrayList<>();
    /**
     * Names parallel to shopDatalist, so the picker index options1 addresses the same company in
     * both lists.
     */
    private List<String> shop = new ArrayList<>();
    private List<DataListBean> shopDatalist = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();


    /**
     * Region options kept index-aligned: options1Items[i] is a province, options2Items[i][c] is
     * one of its cities, and options3Items[i][c][j] is a district of that city. The picker's three
     * indices therefore address all three lists.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<String> TimeItems1 = new ArrayList<>();
    private List<String> TimeItems2 = new ArrayList<>();
    private List<String> TimeItems3 = new ArrayList<>();
    /**
     * Set by the region picker. They are joined with "/" into the area parameter of categoryList,
     * serviceList and saveCertification.
     */
    private String province;
    private String city;
    private String twon;
    private String tx;

    Unbinder unbinder;
    /**
     * Set once this instance has parsed the region data into its own option lists.
     */
    private boolean isLoaded = false;
    /**
     * Background thread that runs initJsonData. mHandler creates it at most once per fragment
     * instance.
     */
    private Thread thread;

    @Override
    public String getTitleName() {
        return "认证";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_auth, container, false);
        // Binding has to happen before initView, because initView dereferences every bound view.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // The handler processes this message on a later loop pass. It then starts the parse
        // thread, so the region JSON is not read during view creation.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The "selecttype" argument must be present, since equals is called on it directly.
        selecttype = getArguments().getString("selecttype");
        uid = getArguments().getString("uid");
        if (selecttype.equals("0")) {
            llShop.setVisibility(View.GONE);
            viewShop.setVisibility(View.GONE);
        } else {
            llShop.setVisibility(View.VISIBLE);
            viewShop.setVisibility(View.VISIBLE);
        }
        ryOne.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        authAdapter = new AuthAdapter(getContext(), listBeans);
        ryOne.setAdapter(authAdapter);
        // A category tap does not flip its check flag here. serviceList changes it only after its
        // response arrives, so a failed request leaves the selection unchanged.
        authAdapter.setOnItemClickListener(new AuthAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(int firstPosition) {
                serviceList(listBeans.get(firstPosition).id, listBeans.get(firstPosition).check, firstPosition);
            }
        });

        ryTwo.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        authTowAdapter = new AuthTowAdapter(getContext(), listBeansTwo);
        ryTwo.setAdapter(authTowAdapter);
        authTowAdapter.setOnItemClickListener(new AuthTowAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                // Unchecking removes matching certificate codes from selectimage, and checking
                // appends all of them. setData, called below, then rebuilds selectimage from every
                // checked service, so the slots end up matching the check flags.
                if (listBeansTwo.get(firstPosition).check) {
                    listBeansTwo.get(firstPosition).check = false;
                    for (int i = 0; i < selectimage.size(); i++) {
                        for (int j = 0; j < listBeansTwo.get(firstPosition).certificates.size(); j++) {
                            if (selectimage.get(i).equals(listBeansTwo.get(firstPosition).certificates.get(j))) {
                                // After a removal, i-- makes the loop re-examine the element that
                                // shifted into index i. The break moves on after the first
                                // certificate that matches.
                                selectimage.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                } else {
                    listBeansTwo.get(firstPosition).check = true;
                    // This can append codes already present, for example "2" from two services.
                    // setData drops the duplicates.
                    selectimage.addAll(listBeansTwo.get(firstPosition).certificates);
                }
                authTowAdapter.notifyDataSetChanged();
                setData();
            }
        });
        ryZhengjian.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        authImageAdapter = new AuthImageAdapter(getContext(), listBeansRenzheng);
        ryZhengjian.setAdapter(authImageAdapter);
        authImageAdapter.setOnItemClickListener(new AuthImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                // Type and position are recorded before the picker opens, because the upload
                // response arrives later and relies on them.
                selectImagetype = listBeansRenzheng.get(firstPosition).type;
                selectposition = firstPosition;
                // On API 23 and above, runtime permissions are requested first, and a grant
                // reaches pmsExternalStorageSuccess through the permission proxy for code 1006.
                // Older versions open the picker directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorageDeatil();
                } else {
                    pmsExternalStorageSuccess();
                }
            }
        });
        companyList();
        riZhengmian.setOnClickListener(this);
        riFanmian.setOnClickListener(this);
        etShopName.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);
        tvSite.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvSite:
                hideInput(getContext(), view);
                // The picker opens only after the background parse has posted MSG_LOAD_SUCCESS.
                // Taps before that only hide the keyboard.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.etShopName:
                showShop();
                break;
            case R.id.riZhengmian:
                // "7" and "8" are not slot codes. The upload callback shows these two images in
                // riZhengmian and riFanmian rather than in the grid, and selectposition is left
                // untouched.
                selectImagetype = "7";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorageDeatil();
                } else {
                    pmsExternalStorageSuccess();
                }
                break;
            case R.id.riFanmian:
                selectImagetype = "8";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorageDeatil();
                } else {
                    pmsExternalStorageSuccess();
                }
                break;
            case R.id.tvTijiao:
                // Both id strings are rebuilt from scratch on each submit, so repeated taps do not
                // pile up ids.
                level1CategoryIds = "";
                level2CategoryIds = "";
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).check) {
                        level1CategoryIds = level1CategoryIds + listBeans.get(i).id + ",";
                    }
                }
                for (int i = 0; i < listBeansTwo.size(); i++) {
                    if (listBeansTwo.get(i).check) {
                        level2CategoryIds = level2CategoryIds + listBeansTwo.get(i).id + ",";
                    }
                }
                // Checks run in a fixed order and return at the first failure, so only one toast
                // appears per tap.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("请输入姓名");
                    return;
                }

                if (StringUtil.isEmpty(etShenFen.getText().toString())) {
                    ToastUtil.show("请输入身份证号码");
                    return;
                }
                if (!selecttype.equals("0")) {
                    if (StringUtil.isEmpty(etShopName.getText().toString())) {
                        ToastUtil.show("请选择公司");
                        return;
                    }
                }

                if (StringUtil.isEmpty(tvSite.getText().toString())) {
                    ToastUtil.show("请选择位置");
                    return;
                }
                if (StringUtil.isEmpty(level1CategoryIds)) {
                    ToastUtil.show("请选择服务类别");
                    return;
                }
                if (StringUtil.isEmpty(level2CategoryIds)) {
                    ToastUtil.show("请选择服务项目");
                    return;
                }

                if (StringUtil.isEmpty(zmImage)) {
                    ToastUtil.show("请上传身份证正面");
                    return;
                }
                if (StringUtil.isEmpty(bmImage)) {
                    ToastUtil.show("请上传身份证反面");
                    return;
                }
                if (StringUtil.isEmpty(icon)) {
                    ToastUtil.show("请上传个人头像照");
                    return;
                }
                if (StringUtil.isEmpty(zzImage)) {
                    ToastUtil.show("请上传个人资质证照");
                    return;
                }

                // Only slot types present in the grid are checked. Types "4" and "5" are always
                // present and are covered by the icon and zzImage checks above.
                for (int i = 0; i < listBeansRenzheng.size(); i++) {
                    switch (listBeansRenzheng.get(i).type) {
                        case "0":
                            if (StringUtil.isEmpty(drivingLicense)) {
                                ToastUtil.show("请上传行驶证");
                                return;
                            }
                            break;
                        case "1":
                            if (StringUtil.isEmpty(driverLicense)) {
                                ToastUtil.show("请上传驾驶证");
                                return;
                            }
                            break;
                        case "2":
                            if (StringUtil.isEmpty(electricianCertificate)) {
                                ToastUtil.show("请上传电工证");
                                return;
                            }
                            break;
                        case "3":
                            if (StringUtil.isEmpty(specialCertificate)) {
                                ToastUtil.show("请上传特种证");
                                return;
                            }

                            break;
                        case "6":
                            if (StringUtil.isEmpty(businessLicense)) {
                                ToastUtil.show("请上传公司营业执照");
                                return;
                            }
                            break;
                    }
                }
                // This point is reached only after every check passes, so both id strings hold at
                // least one id followed by a comma.
                saveCertification();
                break;
        }

    }

    private void checkPmsExternalStorageDeatil() {
        // Request code 1006 must match the @PermissionGrant(1006) annotation and the proxy's grant
        // switch; otherwise a grant would not open the picker.
        MPermissions.requestPermissions(this, 1006, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    /**
     * Opens the image gallery for exactly one picture, with a camera option and compression
     * enabled. The result returns to onActivityResult with request code 188.
     */
    @PermissionGrant(1006)
    public void pmsExternalStorageSuccess() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(188);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 matches forResult(188) in pmsExternalStorageSuccess.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<String> photoLists = new ArrayList<>();
            selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                //Android Q 以上使用 getAndroidQToPath，否则优先使用 getPath
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    photoLists.add(selectList.get(i).getAndroidQToPath());
                } else {
                    if (StringUtil.isEmpty(selectList.get(i).getPath())) {
                        photoLists.add(selectList.get(i).getRealPath());
                    } else {
                        photoLists.add(selectList.get(i).getPath());
                    }

                }
            }
            // Only the first path is checked for existence before the whole list is uploaded. With
            // maxSelectNum(1), the list holds at most one entry.
            if (photoLists.size() != 0) {

                File file = new File(photoLists.get(0));
                if (file.exists()) {
                    uploadImage(photoLists);
                }
            }
        }

        // Result code 103 shows the camera-permission toast whatever the request code.
        if (resultCode == 103) {
            ToastUtil.show("请检查相机权限~");
        }

    }


    /**
     * Always lists "4" and "5", plus "6" for merchants, followed by the certificates of every
     * checked service. Duplicates are dropped in first-seen order, so {4,5,2,4,2} becomes {4,5,2}.
     * A slot that stays keeps the image already uploaded to it.
     */
    private void setData() {
        selectimage.clear();
        selectimage.add("4");
        selectimage.add("5");
        if (!selecttype.equals("0")) {
            selectimage.add("6");
        }
        for (int k = 0; k < listBeansTwo.size(); k++) {
            if (listBeansTwo.get(k).check) {
                selectimage.addAll(listBeansTwo.get(k).certificates);
            }
        }

        // Saves the URLs by type before the slots are cleared, so a slot of type "2" that survives
        // the rebuild keeps its image. A newly added type maps to null.
        Map<String, String> images = new HashMap<>();
        for (DataListBean slot : listBeansRenzheng) {
            images.put(slot.type, slot.image);
        }
        listBeansRenzheng.clear();
        List<String> select = new ArrayList<>();
        for (int i = 0; i < selectimage.size(); i++) {
            select.add(selectimage.get(i));
        }

        // LinkedHashSet keeps first-seen order while removing duplicates, which keeps "4" and "5"
        // at the front of the grid.
        Set set = new LinkedHashSet();
        set.addAll(select);
        select.clear();
        select.addAll(set);

        for (int i = 0; i < select.size(); i++) {
            DataListBean dataListBean = new DataListBean();
            dataListBean.type = select.get(i);
            dataListBean.image = images.get(dataListBean.type);
            listBeansRenzheng.add(dataListBean);
        }

        authImageAdapter.notifyDataSetChanged();


    }


    /**
     * Loads the categories available in the chosen region, sending, for example, "P/C/D" built
     * from province, city and twon.
     */
    private void categoryList() {
        Map<String, Object> params = new HashMap<>();
        // The uid here comes from shared preferences, while saveCertification sends the uid passed
        // in the arguments.
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("provinceCityDistrict", province + "/" + city + "/" + twon);
        mOkHttpHelper.post_json(getContext(), Url.categoryList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // Every category comes back unchecked, and the services of a previous region
                // are dropped with their certificate slots.
                listBeans.clear();
                listBeansTwo.clear();
                listBeans.addAll(resultBean.dataList);
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).check = false;
                }
                authAdapter.notifyDataSetChanged();
                authTowAdapter.notifyDataSetChanged();
                setData();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    /**
     * Fetches the services of one category and uses the response to toggle that category. The
     * reply list is what gets added to, or matched and removed from, listBeansTwo.
     */
    private void serviceList(String categoryId, boolean checks, int posi) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("area", province + "/" + city + "/" + twon);
        params.put("categoryId", categoryId);
        mOkHttpHelper.post_json(getContext(), Url.serviceList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // Counts checked categories before this toggle. The count matters only when the
                // tapped category is currently unchecked.
                int num = 0;
                for (int a = 0; a < listBeans.size(); a++) {
                    if (listBeans.get(a).check) {
                        num++;
                    }
                }
                // An already checked category is unchecked, and every listed service whose id
                // appears in the response is removed. For example, response ids {11,12} remove
                // services 11 and 12 but leave 20.
                if (listBeans.get(posi).check) {
                    listBeans.get(posi).check = false;
                    for (int i = 0; i < listBeansTwo.size(); i++) {
                        for (int j = 0; j < resultBean.dataList.size(); j++) {
                            if (listBeansTwo.get(i).id.equals((resultBean.dataList.get(j).id))) {
                                listBeansTwo.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                } else {
                    // With three categories already checked, a fourth tap only shows a toast, and
                    // the fetched services are discarded.
                    if (num >= 3) {
                        ToastUtil.show("最多可以选择三种服务类别");
                    } else {
                        if (listBeans.get(posi).check) {
                            listBeans.get(posi).check = false;
                            for (int i = 0; i < listBeansTwo.size(); i++) {
                                for (int j = 0; j < resultBean.dataList.size(); j++) {
                                    if (listBeansTwo.get(i).id.equals((resultBean.dataList.get(j).id))) {
                                        listBeansTwo.remove(i);
                                        i--;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Marks the category and appends its services, which arrive unchecked
                            // unless the server sends them checked.
                            listBeans.get(posi).check = true;
                            listBeansTwo.addAll(resultBean.dataList);
                        }
                    }
                }


                authAdapter.notifyDataSetChanged();
                authTowAdapter.notifyDataSetChanged();
                // Rebuilding slots here drops the certificate slots of services removed above.
                // Their check flags no longer count because those services are gone from
                // listBeansTwo.
                setData();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    /**
     * Fills shopDatalist for showShop. Until the response arrives, the company picker shows an
     * empty list.
     */
    private void companyList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        mOkHttpHelper.post_json(getContext(), Url.companyList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                shopDatalist.clear();
                shopDatalist.addAll(resultBean.dataList);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    /**
     * Rebuilds the name list on each open, so it always matches the current shopDatalist index for
     * index.
     */
    private void showShop() {
        shop.clear();
        for (int i = 0; i < shopDatalist.size(); i++) {
            shop.add(shopDatalist.get(i).name);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The same index selects the shown name and the id stored in upshop.
                etShopName.setText(shop.get(options1));
                upshop = shopDatalist.get(options1).id;

            }
        })
                .setTitleText("请选择公司")
                .setDividerColor(getResources().getColor(R.color.white))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(shop);
        pvOptions.show();
    }

    /**
     * Compresses the picked file with Luban.get(), which runs on the calling thread, then posts it
     * under the "file" key. The callback uses only the first returned URL.
     */
    private void uploadImage(List<String> path) {
        List<File> imageFiles = new ArrayList<>();
        try {
            // If Luban fails, imageFiles stays empty and the request goes out with no "file" part.
            imageFiles.addAll(Luban.with(getContext()).load(path).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> files = new HashMap<>();
        if (!ListUtil.isEmpty(imageFiles)) {
            files.put("file", imageFiles);

        }

        mOkHttpHelper.post_file(mContext, Url.uploadImage, files, new SpotsCallBack<UpImage>(mContext) {
            @Override
            public void onSuccess(Response response, UpImage resultBean) {
                // Slot types store the URL in their field and in the slot at selectposition, then
                // refresh the grid. Types "7" and "8" load the URL into an image view, with the
                // logo as placeholder and error image.
                switch (selectImagetype) {
                    case "0":

                        drivingLicense = resultBean.dataList.get(0);
                        listBeansRenzheng.get(selectposition).image = resultBean.dataList.get(0);
                        authImageAdapter.notifyDataSetChanged();
                        break;

                    case "1":
                        driverLicense = resultBean.dataList.get(0);
                        listBeansRenzheng.get(selectposition).image = resultBean.dataList.get(0);
                        authImageAdapter.notifyDataSetChanged();
                        break;

                    case "2":
                        electricianCertificate = resultBean.dataList.get(0);
                        listBeansRenzheng.get(selectposition).image = resultBean.dataList.get(0);
                        authImageAdapter.notifyDataSetChanged();
                        break;

                    case "3":
                        specialCertificate = resultBean.dataList.get(0);
                        listBeansRenzheng.get(selectposition).image = resultBean.dataList.get(0);
                        authImageAdapter.notifyDataSetChanged();
                        break;

                    case "4":
                        icon = resultBean.dataList.get(0);
                        listBeansRenzheng.get(selectposition).image = resultBean.dataList.get(0);
                        authImageAdapter.notifyDataSetChanged();
                        break;

                    case "5":
                        zzImage = resultBean.dataList.get(0);
                        listBeansRenzheng.get(selectposition).image = resultBean.dataList.get(0);
                        authImageAdapter.notifyDataSetChanged();
                        break;
                    case "6":
                        businessLicense = resultBean.dataList.get(0);
                        listBeansRenzheng.get(selectposition).image = resultBean.dataList.get(0);
                        authImageAdapter.notifyDataSetChanged();
                        break;

                    case "7":
                        //正面
                        Glide.with(getContext())
                                .applyDefaultRequestOptions(new RequestOptions()
                                        .error(R.mipmap.logo)
                                        .placeholder(R.mipmap.logo))
                                .load(resultBean.dataList.get(0))
                                .into(riZhengmian);
                        zmImage = resultBean.dataList.get(0);
                        break;

                    case "8":
                        //反面
                        Glide.with(getContext())
                                .applyDefaultRequestOptions(new RequestOptions()
                                        .error(R.mipmap.logo)
                                        .placeholder(R.mipmap.logo))
                                .load(resultBean.dataList.get(0))
                                .into(riFanmian);
                        bmImage = resultBean.dataList.get(0);
                        break;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Sends every collected value in one request. Fields never uploaded or picked, such as upshop
     * or certificate URLs for absent slots, are put as null.
     */
    private void saveCertification() {
        //0个人 1商家
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("uid", uid);
        param.put("authType", selecttype);
        param.put("name", etName.getText().toString());
        param.put("identityNumber", etShenFen.getText().toString());
        param.put("provinceCityDistrict", province + "/" + city + "/" + twon);
        param.put("companyId", upshop);
        // Drops the trailing comma added on submit, so "3,7," becomes "3,7". The submit checks
        // ensure the string is not empty here.
        param.put("level1CategoryIds", level1CategoryIds.substring(0, level1CategoryIds.length() - 1));
        param.put("level2CategoryIds", level2CategoryIds.substring(0, level2CategoryIds.length() - 1));
        param.put("zmImage", zmImage);
        param.put("bmImage", bmImage);
        param.put("icon", icon);
        param.put("zzImage", zzImage);
        param.put("businessLicense", businessLicense);
        param.put("drivingLicense", drivingLicense);
        param.put("driverLicense", driverLicense);
        param.put("electricianCertificate", electricianCertificate);
        param.put("specialCertificate", specialCertificate);

        mOkHttpHelper.post_json(getContext(), Url.saveCertification, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On success it opens AuthOk and finishes the host activity, so going back does
                // not return to the filled form.
                ActivitySwitcher.startFragment(getActivity(), AuthOk.class);
                act.finish();
            }
        });
    }

    /**
     * Runs on the background thread started by mHandler. It reads city2.json through
     * GetJsonDataUtil, appends into the three option lists, and then posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getContext(), "city2.json");//获取 city2.json 文件数据

        ArrayList<Jsontwobean> jsonBean = parseData(JsonData);//用Gson 转成实体


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            options1Items.add(jsonBean.get(i).getName());
            for (int c = 0; c < jsonBean.get(i).getC().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getC().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city with no district list still gets an empty list, so the three levels stay
                // index-aligned for the picker.
                if (jsonBean.get(i).getC().get(c).getD() != null) {
                    for (int j = 0; j < jsonBean.get(i).getC().get(c).getD().size(); j++) {
                        city_AreaList.add(jsonBean.get(i).getC().get(c).getD().get(j).getName());
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }

        // Sent even when parseData caught an error. In that case the lists stay empty, and the
        // picker opens with nothing to choose.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Each level falls back to "" when its list is empty, so the selection does not
                // index into an empty list.
                String opt1tx;
                if (options1Items.size() > 0) {
                    opt1tx = options1Items.get(options1);
                } else {
                    opt1tx = "";
                }
                String opt2tx;
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    opt2tx = options2Items.get(options1).get(options2);
                } else {
                    opt2tx = "";
                }

                String opt3tx;
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    opt3tx =  options3Items.get(options1).get(options2).get(options3);
                } else {
                    opt3tx = "";
                }


                // tx joins the three names, skipping the first when it equals the second. For
                // example, province "X", city "X" and district "Y" give "XY". tx is used only in
                // the log line.
                if (opt1tx.equals(opt2tx)) {
                    tx = opt2tx + opt3tx;
                    province = "";
                } else {
                    tx = opt1tx + opt2tx + opt3tx;
                    province = opt1tx;
                }

                Log.i(TAG, "onOptionsSelect: 选择的是" + tx + "---" + opt1tx + "---" + opt2tx + "---" + opt3tx);
                // These three fields are what the requests use, joined with "/". tvSite shows them
                // with no separator, and the submit check only tests that text for emptiness.
                province = opt1tx;
                city = opt2tx;
                twon = opt3tx;

                tvSite.setText(province + city + twon);
                // A new region reloads categories, which clears all services and rebuilds the
                // slots.
                categoryList();
            }
        }).setTitleText("请选择地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Parses a JSON array element by element with Gson. On any exception it returns the entries
     * parsed so far and posts MSG_LOAD_FAILED.
     */
    public ArrayList<Jsontwobean> parseData(String result) {//Gson 解析

        ArrayList<Jsontwobean> detail = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(result);

            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                Jsontwobean entity = gson.fromJson(data.optJSONObject(i).toString(), Jsontwobean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }

        return detail;
    }


    /**
     * Created during field initialization, so it uses the looper of the thread that builds the
     * fragment. isLoaded is then set on that thread rather than the parse thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means a repeated MSG_LOAD_DATA never parses twice. A second
                    // parse would append duplicate regions to the option lists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

            }
        }
    };

    /**
     * 隐藏输入键盘
     */
    private void hideInput(Context mContext, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the bound view fields must
        // not be used after this.
        unbinder.unbind();
    }
}
