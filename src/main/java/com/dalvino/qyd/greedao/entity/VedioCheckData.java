/*
 * Database entity for one locally stored video inspection: who inspected what, the start time and
 * duration, the screenshot and screen-recording lists, and the owning person id. greenDAO maps it
 * to the VEDIO_CHECK_DATA table through VedioCheckDataDao. The DAO builds entities from rows with
 * the all-fields constructor and writes rows through the getters.
 */
package com.dalvino.qyd.greedao.entity;

import com.dalvino.qyd.greedao.conver.StringTypeConver;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地视频巡检记录
 */
@Entity
public class VedioCheckData {
    /**
     * Null before insert, which lets SQLite assign the next autoincrement value. The DAO writes
     * the new row id back here after the insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String inspectionTime;//巡检开始时间（毫秒）
    private String examiner;
    private String inspectionObject;
    private String inspectionDuration;//巡检时长（毫秒）
    /**
     * Each list is stored as a single TEXT column through StringTypeConver. A null list stays SQL
     * NULL and reads back as null, not as an empty list.
     */
    @Convert(converter = StringTypeConver.class, columnType = String.class)
    private List<String> screenshot;
    @Convert(converter = StringTypeConver.class, columnType = String.class)
    private List<String> recordingScreen;
    private String personId;

    /**
     * Parameter order matches the cursor columns 0 to 7 that the DAO reads, so adding a field
     * means changing both.
     */
    public VedioCheckData(Long id, String inspectionTime, String examiner, String inspectionObject,
                          String inspectionDuration, List<String> screenshot, List<String> recordingScreen, String personId) {
        this.id = id;
        this.inspectionTime = inspectionTime;
        this.examiner = examiner;
        this.inspectionObject = inspectionObject;
        this.inspectionDuration = inspectionDuration;
        this.screenshot = screenshot;
        this.recordingScreen = recordingScreen;
        this.personId = personId;
    }

    /**
     * No-argument constructor for callers that fill the fields through setters.
     */
    public VedioCheckData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInspectionTime() {
        return this.inspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        this.inspectionTime = inspectionTime;
    }

    public String getExaminer() {
        return this.examiner;
    }

    public void setExaminer(String examiner) {
        this.examiner = examiner;
    }

    public String getInspectionObject() {
        return this.inspectionObject;
    }

    public void setInspectionObject(String inspectionObject) {
        this.inspectionObject = inspectionObject;
    }

    public String getInspectionDuration() {
        return this.inspectionDuration;
    }

    public void setInspectionDuration(String inspectionDuration) {
        this.inspectionDuration = inspectionDuration;
    }

    public List<String> getScreenshot() {
        return this.screenshot;
    }

    public void setScreenshot(List<String> screenshot) {
        this.screenshot = screenshot;
    }

    public List<String> getRecordingScreen() {
        return this.recordingScreen;
    }

    public void setRecordingScreen(List<String> recordingScreen) {
        this.recordingScreen = recordingScreen;
    }

    public String getPersonId() {
        return this.personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
