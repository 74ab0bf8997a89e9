/*
 * Shows the current user's locally stored check records in a paged list, with pull-to-refresh,
 * load-more and a delete button on each row. init wires up the list, the delete button and the
 * refresh layout, then calls loadData for the first page. loadData queries limit rows per page,
 * filtered by the user's personId with InspectionTime passed as the sort property, and either
 * replaces or appends the adapter's rows. The page field is shared by refresh, load-more and the
 * delete handler, and it counts the pages appended so far. Deleting a row also removes its
 * screenshot and recording files.
 */
package com.dalvino.qyd.ui.home.activity.krtc.ui.main.vediocheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.VideoRecordAdapter;
import com.dalvino.qyd.greedao.database.DaoUtilsStore;
import com.dalvino.qyd.greedao.entity.VedioCheckData;
import com.dalvino.qyd.greedao.gen.VedioCheckDataDao;
import com.dalvino.qyd.krtc.AlbumNotifyHelper;
import com.dalvino.qyd.util.KMUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class VedioCheckFragment extends Fragment {

  private VedioCheckViewModel mViewModel; 
  private RecyclerView mRecyclerView;
  private VideoRecordAdapter recordAdapter;


  private String userId ;
  private SmartRefreshLayout refreshLayout;

  /**
   * Index of the next page to load. Refresh resets it to 0, and each non-empty query raises it by
   * one. With limit 10, after two full loads page is 2 and load-more asks for rows 20 to 29.
   */
  int page = 0;
  int count = 0;
  /**
   * Rows per page for loadData; the delete handler asks for a single row instead.
   */
  int limit = 10;

  public static VedioCheckFragment newInstance() {
      return new VedioCheckFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.vedio_check_fragment, container, false);
      init(view);
      return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mViewModel = new ViewModelProvider(this).get(VedioCheckViewModel.class);
  }

  /**
   * Must run after the view is inflated, because it looks up views in it. It reads userId before
   * the first loadData, so the query filter already has its value.
   */
  public void init(View view){
    userId = KMUtil.getUser(MyApplication.mPreferences).data.personId;
    mRecyclerView = view.findViewById(R.id.mRecyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recordAdapter = new VideoRecordAdapter(getContext(),null);
    mRecyclerView.setAdapter(recordAdapter);
    recordAdapter.addChildClickViewIds(R.id.text_shp_lxbc_delete);
    recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(
              @NonNull BaseQuickAdapter adapter,
              @NonNull View view, int position) {
          if(view.getId() == R.id.text_shp_lxbc_delete){
              // The database row is deleted first, then the adapter row. The item reference is
              // kept so its file paths can still be read after removal. The row that moves up into
              // the loaded pages is added at their end, so the next page still starts at page * limit.
              VedioCheckData item = (VedioCheckData) adapter.getItem(position);
              DaoUtilsStore.getInstance().getUserDaoUtils().delete(item);
              recordAdapter.remove(item);
              // Worked case: with 20 rows loaded, one delete leaves 19, so this asks for one row
              // at position 19, which was the 21st row before the delete. If the user has only 20
              // records, there is no row left to fetch there.
              recordAdapter.addData(DaoUtilsStore.getInstance().getUserDaoUtils().queryPage(
                      VedioCheckData.class,recordAdapter.getData().size(),1, VedioCheckDataDao.Properties.PersonId.eq(userId),VedioCheckDataDao.Properties.InspectionTime));
              recordAdapter.notifyDataSetChanged();

              List<String> screenshot = item.getScreenshot();
              deletePicture(screenshot);

              List<String> recordingScreen = item.getRecordingScreen();
              deleteVideo(recordingScreen);

          }
      }
    });
    recordAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VedioCheckData item = (VedioCheckData) adapter.getItem(position);
      }
    });
    refreshLayout = view.findViewById(R.id.refreshLayout);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
          // Refresh starts again from the first page. loadData raises page to 1 when rows come
          // back, so the next load-more asks for page 1.
          page = 0;
          loadData(page,true);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
          // Load-more uses the field, so it carries on after the last page that returned rows; an
          // empty page leaves page unchanged.
          loadData(page,false);
      }
    });
    // The first load passes 0 directly; page is already 0 here, so the two agree.
    loadData(0,true);
  }

  /**
   * A null or empty list does nothing. Each non-empty path goes to AlbumNotifyHelper.deletePicture
   * and then to scanFile, in that order, and blank entries are skipped.
   */
  public void deletePicture(List<String> screenshot){
      if(screenshot != null && screenshot.size()>0){
          for (String screenshotImage : screenshot) {
              if(!TextUtils.isEmpty(screenshotImage)){
                  AlbumNotifyHelper.deletePicture(screenshotImage, getContext());
                  AlbumNotifyHelper.scanFile(getContext(), screenshotImage);
              }
          }
      }
  }

  /**
   * Same steps as deletePicture, but each non-empty recording path goes to
   * AlbumNotifyHelper.deleteVideo.
   */
  public void deleteVideo(List<String> recordingScreen){
      if(recordingScreen != null && recordingScreen.size()>0){
          for (String cameraScreen : recordingScreen) {
              if(!TextUtils.isEmpty(cameraScreen)){
                  AlbumNotifyHelper.deleteVideo(cameraScreen,getContext());
                  AlbumNotifyHelper.scanFile(getContext(), cameraScreen);
              }
          }
      }
  }

  /**
   * The page parameter shadows the field: the query uses the value passed in, while this.page is
   * the value that gets incremented.
   */
  public void loadData(int page,boolean isFirst){
      List<VedioCheckData> queryPage = DaoUtilsStore.getInstance().getUserDaoUtils().queryPage(
              VedioCheckData.class,page,limit, VedioCheckDataDao.Properties.PersonId.eq(userId),VedioCheckDataDao.Properties.InspectionTime);
      // isFirst replaces the list and closes the refresh indicator; otherwise rows are appended
      // and the load-more indicator is closed.
      if(isFirst){
          refreshLayout.finishRefresh();
          if(queryPage!= null && queryPage.size() >0) {
              recordAdapter.setNewInstance(queryPage);
              this.page++;
          }else{
              // An empty first page clears the list and marks load-more as having no more data, so
              // page stays 0.
              recordAdapter.setNewInstance(null);
              refreshLayout.finishLoadMoreWithNoMoreData();
          }
      }else{
          if(queryPage!= null && queryPage.size() >0) {
              recordAdapter.addData(queryPage);
              this.page++;
              refreshLayout.finishLoadMore();
          }else{
              // An empty later page ends paging without changing page or the rows already shown.
              refreshLayout.finishLoadMoreWithNoMoreData();
          }
      }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
