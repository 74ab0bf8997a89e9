/*
 * Holds one shared CommonDaoUtils for VedioCheckData, built from the session's VedioCheckDataDao
 * and returned by getUserDaoUtils. initUser reseeds that table: it deletes every row, then inserts
 * ten generated records in one transaction.
 */
package com.dalvino.qyd.greedao.database;

import com.dalvino.qyd.greedao.entity.VedioCheckData;
import com.dalvino.qyd.greedao.gen.VedioCheckDataDao;
import com.dalvino.qyd.greedao.utils.NameUtils;
import com.dalvino.qyd.greedao.utils.SnowflakeIdGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DaoUtilsStore {
    /**
     * Created eagerly when the class is first used, so DaoManager must already be able to provide
     * a DaoSession at that moment.
     */
    private volatile static DaoUtilsStore instance = new DaoUtilsStore();
    private CommonDaoUtils<VedioCheckData> mUserDaoUtils;

    public static DaoUtilsStore getInstance() {
        return instance;
    }

    private DaoUtilsStore() {
        VedioCheckDataDao userDao = DaoManager.getInstance().getDaoSession().getVedioCheckDataDao();
        mUserDaoUtils = new CommonDaoUtils<VedioCheckData>(VedioCheckData.class, userDao);
    }

    public CommonDaoUtils<VedioCheckData> getUserDaoUtils() {
        return mUserDaoUtils;
    }

    private void initUser() {
        SnowflakeIdGenerator worker = new SnowflakeIdGenerator(0, 0);
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        List<VedioCheckData> userList = new ArrayList<VedioCheckData>();
        VedioCheckData user;
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            user = new VedioCheckData();
            user.setId((long) i);
            // Each record gets a fresh id from the generator, written as decimal text.
            user.setInspectionTime(String.valueOf(worker.nextId()));
            // The argument passed to createRandomZHName ranges from 1 to 4.
            user.setExaminer(NameUtils.createRandomZHName(random.nextInt(4) + 1));
            // The integer sum is computed before the string concatenation, so the value is text
            // from "18" to "27".
            user.setInspectionObject(18 + random.nextInt(10) + "");
            userList.add(user);
        }
        // Ids run 0 to 9; because insertMultiple uses insertOrReplace, any rows with those keys
        // would be overwritten rather than rejected.
        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(userList);
    }
}
