/*
 * Lets the user pick a point of interest from a map and hands it back to the calling screen. Each
 * time the camera stops, onCameraChangeFinished stores the map center in mLatPosition and, unless
 * flag says to skip once, reverse-geocodes it through geocoderMap to fill the list with nearby
 * places. Typing in et_search runs searchMap around that same center. Tapping a row stores it in
 * pois and moves the camera with flag cleared, so that move keeps the list as it is. The confirm
 * button returns pois as the "pois" extra with RESULT_OK. Location comes from a one-shot fix and
 * LocationSource updates, plus requestLocation, which centers the camera and drops a red marker;
 * mIsEnableNext stops a second request while one is pending.
 */
package com.dalvino.qyd.ui.home.activity.shp.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.MapCameraChangeAdapter;
import com.dalvino.qyd.model.home.shp.map.CameraChangeResultObject;
import com.dalvino.qyd.model.home.shp.map.Location;
import com.dalvino.qyd.model.home.shp.map.Pois;
import com.dalvino.qyd.model.home.shp.map.SearchMapResultObject;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.util.location.SensorEventHelper;
import com.dalvino.qyd.util.location.TencentLocationHelper;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchPOIActivity extends AbsMapActivity implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener,
        View.OnFocusChangeListener, TencentMap.OnCameraChangeListener, LocationSource, TencentLocationListener {

    /**
     * Used only by the search view's submit and suggestion queries; the et_search box uses
     * searchMap instead.
     */
    private TencentSearch mTencentSearch;
    /**
     * Shared by every source of rows: reverse-geocoded nearby places, keyword results, and search
     * view results and suggestions. Each new result set replaces the previous one.
     */
    private MapCameraChangeAdapter mapCameraChangeAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Gates requestLocation and the search menu item. It is cleared while a fix is pending and by
     * a denied coarse location permission, and only a non-null location sets it back to true.
     */
    private boolean mIsEnableNext = true;
    private TencentMap mMap;//地图
    private UiSettings mUiSettings;//UI设置控制器
    private TencentLocationHelper mTencentLocationHelper; // 腾讯定位辅助类
    private SensorEventHelper mSensorHelper;//传感器帮助类
    /**
     * Marker for a place shown by performShowPoiInMap; each call removes the old one first, so at
     * most one exists.
     */
    private Marker mPoiMarker;
    private SearchView mSearchView; // 搜索框
    /**
     * Cleared by onQueryTextSubmit and by a suggestion row click, and set back to true only when
     * the query text becomes empty. While it is false, new suggestion requests are skipped and
     * late suggestion responses are dropped.
     */
    private boolean mIsUseSug = true; // 是否使用 sug, suggestion 自动补充

    private View ic_baseline_close, ic_baseline_ok;

    TextView tv_search_end;
    EditText et_search;

    /**
     * Set by activate and nulled by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private TencentLocationManager mLocationManager;//腾讯定位
    private TencentLocationRequest mLocationRequest;//腾讯定位参数
    /**
     * Last camera center, written only by onCameraChangeFinished. It is null until the camera
     * first stops, and until then keyword search and the clear-search reload are skipped.
     */
    private LatLng mLatPosition;//经纬度
    private MyLocationStyle myLocationStyle;

    /**
     * Red marker placed by requestLocation; it is removed and re-added on each fix so only one
     * remains.
     */
    private Marker mMapCenterPointerMarker;
    /**
     * One-shot skip switch for reverse geocoding. While it is false, the next
     * onCameraChangeFinished resets it to true and does not reload the list. This keeps a chosen
     * row or a typed search from being replaced by nearby places after a camera move.
     */
    private boolean flag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_poi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, TencentMap mMap) {
        super.onCreate(savedInstanceState, mMap);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
        // Must be stored before init(), which reads mMap for its UI settings, and before any
        // listener below can use it.
        this.mMap = mMap;
        mTencentSearch = new TencentSearch(this);
        ImageView image_my_location = findViewById(R.id.image_my_location);
        tv_search_end = findViewById(R.id.tv_search_end);
        et_search = findViewById(R.id.et_search);
        init();

        ic_baseline_ok = findViewById(R.id.ic_baseline_ok);
        ic_baseline_close = findViewById(R.id.ic_baseline_close);
        mRecyclerView = findViewById(R.id.layout_recycle_container);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first camera stop or search fills it.
        mapCameraChangeAdapter = new MapCameraChangeAdapter(null);
        mRecyclerView.setAdapter(mapCameraChangeAdapter);
        mapCameraChangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped row and records it as the result the confirm button
                // returns.
                mapCameraChangeAdapter.setmPosition(position);
                pois = (Pois) adapter.getItem(position);
                Location location = pois.location;
                LatLng latLng = new LatLng();
                latLng.setLatitude(location.lat);
                latLng.setLongitude(location.lng);
                // Cleared before moving the camera so the camera-finish callback keeps this list
                // instead of replacing it with places around the new center.
                flag = false;
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        });


        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        ic_baseline_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_search_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.clearFocus();
                et_search.setCursorVisible(false);
                tv_search_end.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged, which sets flag to false and empties the
                // list. flag is set back to true afterward, so the order matters: setting it
                // before setText would be undone.
                et_search.setText("");
                flag = true;
                if (mLatPosition != null) {
                    // Reloads the nearby places for the current center once the search is
                    // abandoned; it is skipped if the camera has not stopped yet.
                    geocoderMap("", mLatPosition);
                }
                hideSoftKeyboard(et_search, SearchPOIActivity.this);
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field starts out non-focusable, so a tap must turn focus on before the
                // cursor and keyboard can appear.
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                et_search.requestFocus();
                et_search.setCursorVisible(true);
                tv_search_end.setVisibility(View.VISIBLE);
                showSoftKeyboard(et_search, SearchPOIActivity.this);
                flag = false;
                // Empties the list while the user types, and clears flag so a camera stop during
                // typing does not bring the nearby places back.
                mapCameraChangeAdapter.setNewInstance(null);
            }
        });

        // Starts non-focusable so the keyboard does not open when the screen appears; the click
        // handler above turns focus on.
        et_search.setFocusable(false);
        et_search.setFocusableInTouchMode(false);
        et_search.requestFocus();
        et_search.setCursorVisible(false);
        tv_search_end.setVisibility(View.GONE);
        // Keeps the cancel text and the cursor in step with focus, whichever way focus changes.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_search_end.setVisibility(View.VISIBLE);
                    et_search.setCursorVisible(true);
                } else {
                    et_search.setCursorVisible(false);
                    tv_search_end.setVisibility(View.GONE);
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; both hold the same text at this point.
                String keyword = et_search.getText().toString();
                // Each non-empty change sends a new keyword search around the last center. For
                // example, typing "ab" sends one request for "a" and another for "ab".
                if (!TextUtils.isEmpty(keyword)) {
                    flag = false;
                    if (mLatPosition != null) {
                        searchMap("", mLatPosition, keyword);
                    }
                } else {
                    // An empty box clears the list without a request.
                    flag = false;
                    mapCameraChangeAdapter.setNewInstance(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ic_baseline_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // pois stays null until a row has been tapped, so confirming first returns a null
                // extra.
                intent.putExtra("pois", pois);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Registers the sensor listener now; onPause and onResume release it and set it up again.
        initSensor();
        mMap.setOnCameraChangeListener(this);

        // Starts the one-shot fix and registers this activity as a location source before the
        // helper below is attached.
        initLocation();

        // Must exist before the permission check below, because requestLocation returns early
        // while the helper is null.
        mTencentLocationHelper = new TencentLocationHelper(this);
        mMap.setLocationSource(mTencentLocationHelper);

        // Location is requested here only if coarse permission is already granted; otherwise it
        // waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        } else {
            int checkCallPhonePermission = this.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        }

        // Re-centers on the device; while an earlier fix is still pending, requestLocation ignores
        // the tap. The toast shows which API-level branch ran.
        image_my_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(SearchPOIActivity.this, ">= 23)", Toast.LENGTH_LONG).show();
                        requestLocation();
                    }
                } else {
                    int checkCallPhonePermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                        Toast.makeText(SearchPOIActivity.this, "<23", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * 隐藏键盘
     *
     * @param edit
     * @param context
     */
    public static void hideSoftKeyboard(EditText edit, Context context) {
        // Does nothing if either argument is null; hides the keyboard for the window that holds
        // the field.
        if (edit != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public static void showSoftKeyboard(EditText edit, Context context) {
        // Does nothing if either argument is null; the field should already have focus, as the
        // et_search click handler ensures.
        if (edit != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit, 0);
        }
    }


    /**
     * Depends on mMap already being set in onCreate.
     */
    private void init() {
        //显示定位按钮
        mUiSettings = mMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);
    }

    private void initSensor() {
        mSensorHelper = new SensorEventHelper(this);
        mSensorHelper.registerSensorListener();
    }


    @Override
    protected String[] onRequestPermissions() {
        // Permission list given to the base activity. Coarse location is the only one whose denial
        // is handled in onRequestPermissionsResult.
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,//精确
                Manifest.permission.READ_PHONE_STATE,//读取手机状态
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private void requestDynamicPermisson() {

    }

    /**
     * Sets up the manager and request that activate later reuses for continuous updates.
     */
    private void initLocation() {
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        mLocationRequest = TencentLocationRequest.create();
        mLocationRequest.setAllowGPS(true);
        mLocationRequest.setIndoorLocationMode(true);
        // The single fix is delivered to onLocationChanged on the main thread.
        mLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
        //然后通过onLocationChanged(TencentLocation location, int error, String reason) 来获取当前的位置
        mMap.setLocationSource(this);// 设置定位监听
        mMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        setLocMarkerStyle();
    }

    private void setLocMarkerStyle() {
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Location style type 0 here; requestLocation switches it to type 2 once the helper
        // reports success.
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeWidth(3);// 设置圆形的边框粗细
        myLocationStyle.fillColor(getResources().getColor(R.color.colorAccent));// 设置圆形的填充颜色
        myLocationStyle.strokeColor(getResources().getColor(R.color.colorPrimary)); // 设置圆形的边框颜色;
        mMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
    }


    //运行权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to the superclass and to EasyPermissions before checking for coarse
        // location here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // A denied coarse location permission disables location and the search item for the rest
        // of the activity, and no request is made.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED
                    && Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])) {
                mIsEnableNext = false;
                Toast.makeText(SearchPOIActivity.this, "授权不成功，无法使用定位", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Reached when coarse location was not denied, including when it was not part of this
        // request at all.
        requestLocation();
    }

    private void requestLocation() {
        // Ignores calls while a fix is pending or after coarse location was denied.
        if (!mIsEnableNext) {
            return;
        }
        if (mTencentLocationHelper == null) {
            return;
        }
        // Cleared before the request starts so repeated taps and menu preparation see it as busy;
        // only a non-null location in onLocation sets it back.
        mIsEnableNext = false;
        mTencentLocationHelper.startLocation(new TencentLocationHelper.LocationCallback() {
            //成功监听
            @Override
            public void onStatus(boolean isOk, String msg) {
                if (isOk) {
                    mMap.setMyLocationEnabled(true); // 可触发定位并显示当前位置
                    mMap.setMyLocationStyle(new MyLocationStyle().myLocationType(2));
                }
            }

            @Override
            public void onLocation(final LatLng pLastLocation) {
                if (pLastLocation != null) {
                    // The camera move triggers onCameraChangeFinished, which reverse-geocodes the
                    // new center if flag is true.
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(pLastLocation), new TencentMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            if (mMapCenterPointerMarker != null) {
                                mMapCenterPointerMarker.remove();
                            }
                            // Replaces any earlier red marker so only the latest fix is marked.
                            mMapCenterPointerMarker = mMap.addMarker(new MarkerOptions(pLastLocation).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                            // Converts the fix to its screen position after the animation ends,
                            // when it sits at the view center, and pins the marker there.
                            Point point = mMap.getProjection().toScreenLocation(pLastLocation);
                            mMapCenterPointerMarker.setFixingPoint(point.x, point.y);
                            mMapCenterPointerMarker.setFixingPointEnable(true);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Set right away rather than in onFinish, so a new request can start while the
                    // camera is still animating.
                    mIsEnableNext = true;
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.find_poi, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_find_poi_search);
        mSearchView = (SearchView) searchItem.getActionView();
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.setOnQueryTextFocusChangeListener(this);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search item is disabled while mIsEnableNext is false, that is, while a fix is
        // pending or permission was denied.
        menu.findItem(R.id.menu_find_poi_search).setEnabled(mIsEnableNext);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false for an empty query leaves the search view to handle it.
        if (TextUtils.isEmpty(query)) {
            return false;
        }
        // Stops suggestions so that rewriting the query text, for example by setQuery, does not
        // replace these results.
        mIsUseSug = false;
        // The search is bounded to the city of the helper's last fix.
        TencentLocation location = mTencentLocationHelper.getLastLocation();
        //普通搜索
        SearchParam param = new SearchParam();
        param.keyword(query).boundary(new SearchParam.Region(location.getCity()));
        mTencentSearch.search(param, new HttpResponseListener<SearchResultObject>() {
            @Override
            public void onSuccess(int i, SearchResultObject searchResultObject) {
                if (searchResultObject != null) {
                    Log.i("TAG", "onScuess()////");
                    mRecyclerView.setVisibility(View.VISIBLE);
                    List<Pois> list = new ArrayList<>();
                    // Each result becomes a Pois row, so the confirm button can return it like a
                    // reverse-geocoded place.
                    for (SearchResultObject.SearchResultData data : searchResultObject.data) {
                        list.add(toPois(data.id, data.title, data.address, data.latLng));
                    }
                    searchPoiList(list);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                mRecyclerView.setVisibility(View.INVISIBLE);
                Log.e("tencent-map-samples", s, throwable);
            }


        });
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Emptying the query turns suggestions back on for the next text typed.
        if (TextUtils.isEmpty(newText)) {
            mIsUseSug = true;
            return false;
        }

        // After a submit, no suggestion requests are sent until the query has been emptied.
        if (!mIsUseSug) {
            return false;
        }

        TencentLocation location = mTencentLocationHelper.getLastLocation();
        SuggestionParam param = new SuggestionParam();
        param.keyword(newText).region(location.getCity())
                .location(mTencentLocationHelper.getLastLocationLatLng());
        //建议提示
        mTencentSearch.suggestion(param, new HttpResponseListener<SuggestionResultObject>() {
            @Override
            public void onSuccess(int i, SuggestionResultObject suggestionResultObject) {
                // Checks mIsUseSug again because a submit may have happened while this request was
                // in flight.
                if (suggestionResultObject != null && mIsUseSug) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    List<Pois> list = new ArrayList<>();
                    for (SuggestionResultObject.SuggestionData data : suggestionResultObject.data) {
                        list.add(toPois(data.id, data.title, data.address, data.latLng));
                    }
                    searchPoiList(list);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                mRecyclerView.setVisibility(View.INVISIBLE);
                Log.e("tencent-map-samples", s, throwable);
            }
        });
        return true;
    }

    private void updateSearchPoiList(List<Pois> data) {
        // Takes the reverse-geocoded places. The selected position is reset to -1 so no row from
        // an earlier list appears chosen; an empty list clears the adapter.
        if (!data.isEmpty()) {
            mapCameraChangeAdapter.setmPosition(-1);
            mapCameraChangeAdapter.setNewInstance(data);
            mapCameraChangeAdapter.notifyDataSetChanged();
        } else {
            clearList();
        }
    }

    /**
     * Same handling as updateSearchPoiList, for keyword results and the search view's results and
     * suggestions.
     */
    private void searchPoiList(List<Pois> data) {
        if (!data.isEmpty()) {
            mapCameraChangeAdapter.setmPosition(-1);
            mapCameraChangeAdapter.setNewInstance(data);
            mapCameraChangeAdapter.notifyDataSetChanged();
        } else {
            clearList();
        }
    }

    /**
     * A search view result or suggestion as a row of the list, which the confirm button can return.
     */
    private Pois toPois(String id, String title, String address, LatLng latLng) {
        Pois item = new Pois();
        item.id = id;
        item.title = title;
        item.address = address;
        item.location = new Location();
        item.location.lat = latLng.latitude;
        item.location.lng = latLng.longitude;
        return item;
    }

    /**
     * Shows a search-view result as the only place marker and moves the camera to it; it returns
     * early if the base activity reports the map invalid.
     */
    private void performShowPoiInMap(PoiInfo poiInfo) {
        if (checkMapInvalid()) {
            return;
        }
        if (mPoiMarker != null) {
            mPoiMarker.remove();
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(),
                        R.mipmap.navi_map_gps_locked));
        // The marker uses the place's name as its title and its address as its snippet.
        mPoiMarker = mMap.addMarker(new MarkerOptions(poiInfo.latLng)
                .icon(bitmapDescriptor)
                .title(poiInfo.name)
                .snippet(poiInfo.address));

        mMap.animateCamera(CameraUpdateFactory.newLatLng(poiInfo.latLng));

        // Removes focus from the search view once the place is shown.
        mSearchView.clearFocus();
    }

    @Override
    public boolean onClose() {
        return false;
    }

    private boolean clearList() {
        // Setting a null list leaves the adapter with no rows; callers ignore the true result.
        mapCameraChangeAdapter.setNewInstance(null);
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Turns the reverse-geocoding response into CameraChangeResultObject, which geocoderMap casts
     * its data to.
     */
    CommonParser<CameraChangeResultObject> objectCommonParser = new CommonParser<>(CameraChangeResultObject.class);

    /**
     * 获取 经纬度
     */
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        // Copied into a new LatLng, so the stored center does not share the camera position's
        // object.
        mLatPosition = new LatLng(latLng.latitude, latLng.longitude);
        // For example, a row tap sets flag to false, its camera move ends here, and flag goes back
        // to true without a reload. The next user pan then reloads the nearby places.
        if (flag) {
            geocoderMap("", mLatPosition);
        } else {
            flag = true;
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    /**
     * 腾讯定位监听 (获取到的是 GCJ-02坐标系）
     *
     * @param location 腾讯定位信息实体，当error为OK时非空
     * @param error    错误码，为OK时表示成功，其他表示错误
     * @param reason   原因的文字描述
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Fixes are used only when the error is OK and the map has activated this source; other
        // calls do nothing.
        if (error == TencentLocation.ERROR_OK && mListener != null) {
            // Converts the location result into a platform Location, keeping the provider,
            // latitude, longitude and accuracy, for the map's listener.
            android.location.Location mLocation = new android.location.Location(location.getProvider());
            mLocation.setLatitude(location.getLatitude());
            mLocation.setLongitude(location.getLongitude());
            mLocation.setAccuracy(location.getAccuracy());
            //定位完成定位点移到Tencent Map的位置
            addMarker(new LatLng(location.getLatitude(), location.getLongitude()));
            if (mSensorHelper != null) {
                // Hands the fix marker to the sensor helper, which onResume also gives it again.
                mSensorHelper.setCurrentMarker(marker);//定位图标
            }
            mListener.onLocationChanged(mLocation);

        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // Continuous updates use the same request as the one-shot fix, delivered on the calling
        // thread's looper. Codes 1 to 3 show a toast, and any other code is silent.
        int error = mLocationManager.requestLocationUpdates(mLocationRequest, this, Looper.myLooper());
        switch (error) {
            case 1:
                Toast.makeText(this, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void deactivate() {
        // Stops the updates and drops the manager, request and listener, so a later activate
        // depends on mLocationManager being set again.
        mLocationManager.removeUpdates(this);
        mLocationManager = null;
        mLocationRequest = null;
        mListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause has dropped the helper, a new one is created and registered and given the
        // existing fix marker, which may still be null.
        if (mSensorHelper == null) {
            initSensor();
            mSensorHelper.setCurrentMarker(marker);
        } else {
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The helper is dropped here; onResume creates and registers a new one.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
    }

    /**
     * 逆地址解析
     */
    private void geocoderMap(String s, LatLng latLng) {
        // Reverse-geocodes a point sent as "lat,lng", for example 31.2,121.5 becomes "31.2,121.5",
        // with RADIUS and page_index. Status 0 with a result fills the list. A non-zero status,
        // null data or a failure hides it. Status 0 with a null result changes nothing.
        new OkDyjDataLoad().geocoderMap(new OkJobHttp<>(s, this, Constant.URL_geocoder_ID, new JobHttpCallback() {
            @Override
            public <T> void onSuccess(int t, T data, Exception exception) {
                if (data != null) {
                    CameraChangeResultObject cameraChangeResultObject = (CameraChangeResultObject) data;
                    if (cameraChangeResultObject.status == 0) {
                        if (cameraChangeResultObject.result != null) {
                            List<Pois> list = cameraChangeResultObject.result.pois;
                            mRecyclerView.setVisibility(View.VISIBLE);
                            updateSearchPoiList(list);
                        }
                    } else {
                        mRecyclerView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mRecyclerView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public <T> void onCacheSuccess(int t, T data, Exception exception) {

            }

            @Override
            public <T> void onEtagSuccess(int t, T data, Exception exception) {

            }

            @Override
            public void onFailure(int t, int errorCode, Throwable exception) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish(int t) {

            }
        }, objectCommonParser), latLng.latitude + "," + latLng.longitude, 1, RADIUS, page_index);
    }

    /**
     * Fixed request parameters: page_index and RADIUS go to geocoderMap, and search_page_index
     * with RADIUS to searchMap. None are changed in this class.
     */
    int page_index = 1;
    int RADIUS = 15;
    int search_page_index = 1;

    /**
     * Turns the keyword search response into SearchMapResultObject, whose data list becomes the
     * rows.
     */
    CommonParser<SearchMapResultObject> searchCommonParser = new CommonParser<>(SearchMapResultObject.class);

    /**
     * 搜索地点
     */
    private void searchMap(String s, LatLng latLng, String keyword) {
        // Keyword search around the given center, using the same "lat,lng" form and the same
        // show/hide rules as geocoderMap. Its rows go through searchPoiList, which resets the
        // selection.
        new OkDyjDataLoad().searchMap(new OkJobHttp<>(s, this, Constant.URL_search_ID, new JobHttpCallback() {
            @Override
            public <T> void onSuccess(int t, T data, Exception exception) {
                if (data != null) {
                    SearchMapResultObject searchMapResultObject = (SearchMapResultObject) data;
                    if (searchMapResultObject.status == 0) {
                        if (searchMapResultObject.data != null) {
                            List<Pois> list = searchMapResultObject.data;
                            mRecyclerView.setVisibility(View.VISIBLE);
                            searchPoiList(list);
                        }
                    } else {
                        mRecyclerView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mRecyclerView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public <T> void onCacheSuccess(int t, T data, Exception exception) {

            }

            @Override
            public <T> void onEtagSuccess(int t, T data, Exception exception) {

            }

            @Override
            public void onFailure(int t, int errorCode, Throwable exception) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish(int t) {

            }
        }, searchCommonParser), latLng.latitude + "," + latLng.longitude, keyword, RADIUS, search_page_index);
    }

    /**
     * marker 显示的 Icon
     */
    private Marker marker;

    /**
     * Returns early once the marker exists, so only the first fix places it. The anchor at 0.5,
     * 0.5 centers the icon on the point.
     */
    private void addMarker(LatLng latLng) {
        if (marker != null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.navi_map_gps_locked)));
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        //地图添加图层
        marker = mMap.addMarker(options);
    }


    /**
     * Row view for PoiInfo items, built from the platform's simple list layouts and sending clicks
     * back to its adapter.
     */
    private static class SearchPoiItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle, mSubTitle;
        private SearchPoiAdapter mAdapter;

        SearchPoiItemViewHolder(SearchPoiAdapter adapter, ViewGroup parent, int viewType) {
            // The layout depends on the view type that the adapter takes from PoiInfo.source.
            super(LayoutInflater.from(adapter.mContext).inflate(getItemLayoutId(viewType), parent, false));
            mAdapter = adapter;
            mTitle = itemView.findViewById(android.R.id.text1);
            mSubTitle = itemView.findViewById(android.R.id.text2);
        }

        public void bindView(final PoiInfo info) {
            mTitle.setText(info.name);
            // The one-line platform layout has no text2 view, so mSubTitle is null for suggestion
            // rows.
            if (mSubTitle != null) {
                mSubTitle.setText(info.address);
                // The subtitle is hidden when the address is empty or null.
                mSubTitle.setVisibility(TextUtils.isEmpty(info.address) ? View.GONE : View.VISIBLE);
            }
            itemView.setOnClickListener(v -> mAdapter.onItemClick(info));
        }

        /**
         * Suggestions get the one-line layout; any other source gets the two-line one.
         */
        private static int getItemLayoutId(int viewType) {
            return viewType == PoiInfo.SOURCE_SUG ?
                    android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
        }
    }

    /**
     * A place row with a source flag. SOURCE_SUG rows resubmit their name as a query, and
     * SOURCE_SEARCH rows are shown on the map.
     */
    private class PoiInfo {
        static final int SOURCE_SUG = 0;
        static final int SOURCE_SEARCH = 1;
        String id;
        String name;
        String address;
        LatLng latLng;
        int source;
    }

    /**
     * List adapter for PoiInfo rows; DiffUtil matches rows by id when a new list is submitted.
     */
    private class SearchPoiAdapter extends ListAdapter<PoiInfo, SearchPoiItemViewHolder> {

        Context mContext;

        SearchPoiAdapter(Context context) {
            super(new DiffUtil.ItemCallback<PoiInfo>() {
                @Override
                public boolean areItemsTheSame(PoiInfo oldItem, PoiInfo newItem) {
                    // Two rows are the same item when their ids are equal.
                    return oldItem.id.equals(newItem.id);
                }

                @Override
                public boolean areContentsTheSame(PoiInfo oldItem, PoiInfo newItem) {
                    return oldItem.equals(newItem);
                }
            });
            mContext = context;
        }


        @Override
        public SearchPoiItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchPoiItemViewHolder(this, parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).source;
        }

        @Override
        public void onBindViewHolder(SearchPoiItemViewHolder holder, int position) {
            holder.bindView(getItem(position));
        }

        /**
         * A suggestion click turns suggestions off and then submits its name, which runs
         * onQueryTextSubmit. A search result click marks it on the map. Any other source does
         * nothing.
         */
        public void onItemClick(PoiInfo poiInfo) {
            if (poiInfo.source == PoiInfo.SOURCE_SUG) {
                // Cleared before setQuery so the text change it causes does not send a suggestion
                // request.
                mIsUseSug = false;
                mSearchView.setQuery(poiInfo.name, true);
            } else if (poiInfo.source == PoiInfo.SOURCE_SEARCH) {
                performShowPoiInMap(poiInfo);
            }
        }
    }

    /**
     * Last row tapped in the list, written by the item click handler and returned by the confirm
     * button.
     */
    Pois pois;
}
