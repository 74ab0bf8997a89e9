/*
 * Holds a result envelope with a success flag, a message, an int code, an int total, an untyped
 * data slot and a list of vehicle row records. Every field has one public getter and setter and no
 * other logic. The nested RowsBean carries the per-vehicle values, and most of its fields are
 * typed Object, so whatever a caller stores comes back unchanged and must be checked or cast by
 * the reader. No call order is required: any field can be read or written at any time, and a field
 * never set keeps its Java default (null, false or 0).
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * Mutable with no synchronization: each setter overwrites its field in place and nothing guards
 * concurrent access, so a writer thread's changes are not guaranteed to be visible to another
 * thread without outside coordination.
 */
public class VehicleFindForTBean {

    /**
     * Primitive boolean, so it can never be null; an instance whose setResult was never called
     * reports false from isResult.
     */
    private boolean result;
    /**
     * Typed Object, so any value or null is accepted and handed back as the same reference; a
     * reader must check the runtime type before casting, or a wrong cast throws
     * ClassCastException.
     */
    private Object data;
    private String msg;
    /**
     * Kept apart from rows: setRows never updates it and setTotal never touches the list, so total
     * 25 alongside a list of 10 rows is a state this class allows, and nothing here compares the
     * two.
     */
    private int total;
    /**
     * Primitive int that defaults to 0, so a bean that was never given a code cannot be told apart
     * from one given 0.
     */
    private int code;
    /**
     * Null until setRows is called, so code that iterates getRows() on a fresh instance must check
     * for null first.
     */
    private List<RowsBean> rows;

    /**
     * The is prefix on a boolean getter is what JavaBeans introspection looks for, so tools that
     * map by bean properties see this pair as the property result.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the very list reference stored by setRows, not a copy, so adding or removing rows
     * through the returned list changes what this bean holds.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference as is: later edits the caller makes to that list show up
     * here, and passing null puts the bean back to having no rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be created without an outer instance, e.g. new
     * VehicleFindForTBean.RowsBean(). Only vid, plateNo, orgId, color and orgName are String, mark
     * is int and creationDate is long; every other field is Object and accepts any value.
     */
    public static class RowsBean {

        /**
         * Typed Object unlike vid, so it may hold a String, a number or null; a comparison should
         * check the runtime type first, because equals between a String and a number is false even
         * when they print alike.
         */
        private Object vin;
        private String vid;
        private String plateNo;
        private String orgId;
        private String color;
        private Object firmVNo;
        private Object vtId;
        private Object vehTypeName;
        private Object vtName;
        private Object brandModel;
        private Object manufacturer;
        private Object productionDate;
        private Object domesticMark;
        private Object chassisModel;
        /**
         * The field starts with a single lowercase letter followed by a capital, which affects the
         * property name its accessors expose; see getVColor.
         */
        private Object vColor;
        private Object voLength;
        private Object voWidth;
        private Object voHeight;
        private Object ciLength;
        private Object ciWidth;
        private Object ciHeight;
        private Object ciCapacity;
        private Object totalMass;
        private Object curbMass;
        private Object tractionMass;
        private Object approvedLoad;
        private Object approvedPassenger;
        private Object engineModel;
        private Object engineNo;
        private Object engineDisplacement;
        private Object engineNetPower;
        private Object esId;
        private Object esName;
        private Object batteryType;
        private Object driveMotorModel;
        private Object motorPower;
        private Object ptId;
        private Object ptName;
        private Object axleNo;
        private Object wheelbase;
        private Object tireNo;
        private Object tireSpec;
        private Object brakeMode;
        private Object fwBrakeType;
        private Object rwBrakeType;
        private Object absMark;
        private Object transmissionType;
        private Object retarderMark;
        private Object acsMark;
        private Object spMark;
        private Object wedgeMark;
        private Object feMark;
        private Object wsignMark;
        /**
         * The only int among the flag-like fields; every other field whose name ends in Mark is
         * Object. Unset, it reads 0 rather than null.
         */
        private int mark;
        private String orgName;
        /**
         * Primitive long, so an absent value reads as 0L rather than null; this class fixes no
         * unit or epoch for it.
         */
        private long creationDate;
        private Object ownerName;
        private Object ownerPhone;
        private Object ownerIdc;
        private Object ownerAddress;
        private Object resultCode;
        /**
         * Same naming shape as vColor: one lowercase letter then a capital, which changes the bean
         * property name; see getDName.
         */
        private Object dName;
        private Object vehPhotoUrl1;
        private Object vehPhotoUrl2;
        private Object vehPhotoUrl3;
        private Object insSeatNo;
        private Object businessScope;
        private Object errorMsg;
        private Object errorCode;

        /**
         * Accessors are grouped differently from the field declarations (orgId's pair comes
         * first), so the field list is the place to check which fields exist.
         */
        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public Object getVin() {
            return vin;
        }

        public void setVin(Object vin) {
            this.vin = vin;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public Object getFirmVNo() {
            return firmVNo;
        }

        public void setFirmVNo(Object firmVNo) {
            this.firmVNo = firmVNo;
        }

        public Object getVtId() {
            return vtId;
        }

        public void setVtId(Object vtId) {
            this.vtId = vtId;
        }

        public Object getVehTypeName() {
            return vehTypeName;
        }

        public void setVehTypeName(Object vehTypeName) {
            this.vehTypeName = vehTypeName;
        }

        public Object getVtName() {
            return vtName;
        }

        public void setVtName(Object vtName) {
            this.vtName = vtName;
        }

        public Object getBrandModel() {
            return brandModel;
        }

        public void setBrandModel(Object brandModel) {
            this.brandModel = brandModel;
        }

        public Object getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(Object manufacturer) {
            this.manufacturer = manufacturer;
        }

        public Object getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(Object productionDate) {
            this.productionDate = productionDate;
        }

        public Object getDomesticMark() {
            return domesticMark;
        }

        public void setDomesticMark(Object domesticMark) {
            this.domesticMark = domesticMark;
        }

        public Object getChassisModel() {
            return chassisModel;
        }

        public void setChassisModel(Object chassisModel) {
            this.chassisModel = chassisModel;
        }

        /**
         * JavaBeans introspection leaves a name unchanged when its first two letters are capitals,
         * so getVColor and setVColor expose the property VColor, not vColor, to any tool that maps
         * values by bean property name.
         */
        public Object getVColor() {
            return vColor;
        }

        /**
         * Stores whatever is passed, including null, with no conversion; a caller that reads it
         * back gets the same reference.
         */
        public void setVColor(Object vColor) {
            this.vColor = vColor;
        }

        public Object getVoLength() {
            return voLength;
        }

        public void setVoLength(Object voLength) {
            this.voLength = voLength;
        }

        public Object getVoWidth() {
            return voWidth;
        }

        public void setVoWidth(Object voWidth) {
            this.voWidth = voWidth;
        }

        public Object getVoHeight() {
            return voHeight;
        }

        public void setVoHeight(Object voHeight) {
            this.voHeight = voHeight;
        }

        public Object getCiLength() {
            return ciLength;
        }

        public void setCiLength(Object ciLength) {
            this.ciLength = ciLength;
        }

        public Object getCiWidth() {
            return ciWidth;
        }

        public void setCiWidth(Object ciWidth) {
            this.ciWidth = ciWidth;
        }

        public Object getCiHeight() {
            return ciHeight;
        }

        public void setCiHeight(Object ciHeight) {
            this.ciHeight = ciHeight;
        }

        public Object getCiCapacity() {
            return ciCapacity;
        }

        public void setCiCapacity(Object ciCapacity) {
            this.ciCapacity = ciCapacity;
        }

        public Object getTotalMass() {
            return totalMass;
        }

        public void setTotalMass(Object totalMass) {
            this.totalMass = totalMass;
        }

        public Object getCurbMass() {
            return curbMass;
        }

        public void setCurbMass(Object curbMass) {
            this.curbMass = curbMass;
        }

        public Object getTractionMass() {
            return tractionMass;
        }

        public void setTractionMass(Object tractionMass) {
            this.tractionMass = tractionMass;
        }

        public Object getApprovedLoad() {
            return approvedLoad;
        }

        public void setApprovedLoad(Object approvedLoad) {
            this.approvedLoad = approvedLoad;
        }

        public Object getApprovedPassenger() {
            return approvedPassenger;
        }

        public void setApprovedPassenger(Object approvedPassenger) {
            this.approvedPassenger = approvedPassenger;
        }

        public Object getEngineModel() {
            return engineModel;
        }

        public void setEngineModel(Object engineModel) {
            this.engineModel = engineModel;
        }

        public Object getEngineNo() {
            return engineNo;
        }

        public void setEngineNo(Object engineNo) {
            this.engineNo = engineNo;
        }

        public Object getEngineDisplacement() {
            return engineDisplacement;
        }

        public void setEngineDisplacement(Object engineDisplacement) {
            this.engineDisplacement = engineDisplacement;
        }

        public Object getEngineNetPower() {
            return engineNetPower;
        }

        public void setEngineNetPower(Object engineNetPower) {
            this.engineNetPower = engineNetPower;
        }

        public Object getEsId() {
            return esId;
        }

        public void setEsId(Object esId) {
            this.esId = esId;
        }

        public Object getEsName() {
            return esName;
        }

        public void setEsName(Object esName) {
            this.esName = esName;
        }

        public Object getBatteryType() {
            return batteryType;
        }

        public void setBatteryType(Object batteryType) {
            this.batteryType = batteryType;
        }

        public Object getDriveMotorModel() {
            return driveMotorModel;
        }

        public void setDriveMotorModel(Object driveMotorModel) {
            this.driveMotorModel = driveMotorModel;
        }

        public Object getMotorPower() {
            return motorPower;
        }

        public void setMotorPower(Object motorPower) {
            this.motorPower = motorPower;
        }

        public Object getPtId() {
            return ptId;
        }

        public void setPtId(Object ptId) {
            this.ptId = ptId;
        }

        public Object getPtName() {
            return ptName;
        }

        public void setPtName(Object ptName) {
            this.ptName = ptName;
        }

        public Object getAxleNo() {
            return axleNo;
        }

        public void setAxleNo(Object axleNo) {
            this.axleNo = axleNo;
        }

        public Object getWheelbase() {
            return wheelbase;
        }

        public void setWheelbase(Object wheelbase) {
            this.wheelbase = wheelbase;
        }

        public Object getTireNo() {
            return tireNo;
        }

        public void setTireNo(Object tireNo) {
            this.tireNo = tireNo;
        }

        public Object getTireSpec() {
            return tireSpec;
        }

        public void setTireSpec(Object tireSpec) {
            this.tireSpec = tireSpec;
        }

        public Object getBrakeMode() {
            return brakeMode;
        }

        public void setBrakeMode(Object brakeMode) {
            this.brakeMode = brakeMode;
        }

        public Object getFwBrakeType() {
            return fwBrakeType;
        }

        public void setFwBrakeType(Object fwBrakeType) {
            this.fwBrakeType = fwBrakeType;
        }

        public Object getRwBrakeType() {
            return rwBrakeType;
        }

        public void setRwBrakeType(Object rwBrakeType) {
            this.rwBrakeType = rwBrakeType;
        }

        public Object getAbsMark() {
            return absMark;
        }

        public void setAbsMark(Object absMark) {
            this.absMark = absMark;
        }

        public Object getTransmissionType() {
            return transmissionType;
        }

        public void setTransmissionType(Object transmissionType) {
            this.transmissionType = transmissionType;
        }

        public Object getRetarderMark() {
            return retarderMark;
        }

        public void setRetarderMark(Object retarderMark) {
            this.retarderMark = retarderMark;
        }

        public Object getAcsMark() {
            return acsMark;
        }

        public void setAcsMark(Object acsMark) {
            this.acsMark = acsMark;
        }

        public Object getSpMark() {
            return spMark;
        }

        public void setSpMark(Object spMark) {
            this.spMark = spMark;
        }

        public Object getWedgeMark() {
            return wedgeMark;
        }

        public void setWedgeMark(Object wedgeMark) {
            this.wedgeMark = wedgeMark;
        }

        public Object getFeMark() {
            return feMark;
        }

        public void setFeMark(Object feMark) {
            this.feMark = feMark;
        }

        public Object getWsignMark() {
            return wsignMark;
        }

        public void setWsignMark(Object wsignMark) {
            this.wsignMark = wsignMark;
        }

        /**
         * Returns a primitive, so a missing value cannot be reported as null and shows as 0.
         */
        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        /**
         * A fresh row returns 0L here; callers that format this value should treat 0 as possibly
         * unset.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public Object getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(Object ownerName) {
            this.ownerName = ownerName;
        }

        public Object getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(Object ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public Object getOwnerIdc() {
            return ownerIdc;
        }

        public void setOwnerIdc(Object ownerIdc) {
            this.ownerIdc = ownerIdc;
        }

        public Object getOwnerAddress() {
            return ownerAddress;
        }

        public void setOwnerAddress(Object ownerAddress) {
            this.ownerAddress = ownerAddress;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * By the same two-capitals rule as getVColor, this pair exposes the property DName rather
         * than dName to bean-introspection tools.
         */
        public Object getDName() {
            return dName;
        }

        public void setDName(Object dName) {
            this.dName = dName;
        }

        /**
         * The three photo fields are separate Object slots; setting one never touches the others,
         * and none is checked for format.
         */
        public Object getVehPhotoUrl1() {
            return vehPhotoUrl1;
        }

        public void setVehPhotoUrl1(Object vehPhotoUrl1) {
            this.vehPhotoUrl1 = vehPhotoUrl1;
        }

        public Object getVehPhotoUrl2() {
            return vehPhotoUrl2;
        }

        public void setVehPhotoUrl2(Object vehPhotoUrl2) {
            this.vehPhotoUrl2 = vehPhotoUrl2;
        }

        public Object getVehPhotoUrl3() {
            return vehPhotoUrl3;
        }

        public void setVehPhotoUrl3(Object vehPhotoUrl3) {
            this.vehPhotoUrl3 = vehPhotoUrl3;
        }

        public Object getInsSeatNo() {
            return insSeatNo;
        }

        public void setInsSeatNo(Object insSeatNo) {
            this.insSeatNo = insSeatNo;
        }

        public Object getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(Object businessScope) {
            this.businessScope = businessScope;
        }

        /**
         * Per-row error fields are independent of the outer bean's msg and code: setting one never
         * changes the other, so a row can carry an error while the envelope's flag stays true.
         */
        public Object getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(Object errorMsg) {
            this.errorMsg = errorMsg;
        }

        public Object getErrorCode() {
            return errorCode;
        }

        /**
         * Last setter of the row; like all the others it accepts any Object, including null, and
         * performs no validation.
         */
        public void setErrorCode(Object errorCode) {
            this.errorCode = errorCode;
        }
    }
}
