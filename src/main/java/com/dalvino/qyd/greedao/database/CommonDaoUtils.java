/*
 * Generic insert, update, delete and query helpers for one greenDAO entity type, all of them
 * (except insert) going through the shared DaoSession taken from DaoManager when the object is
 * built. The write methods catch any exception, print it and return false, so callers learn of
 * failure only from the boolean result. The query methods let exceptions propagate. There are two
 * paging queries: one counts pages from 1 and sorts by InspectionTime, the other counts from 0 and
 * sorts by a caller-given property on a caller-given entity class.
 */
package com.dalvino.qyd.greedao.database;

import com.dalvino.qyd.greedao.gen.DaoSession;
import com.dalvino.qyd.greedao.gen.VedioCheckDataDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 通用增删改查工具类
 */
public class CommonDaoUtils<T> {
    /**
     * Taken from the DaoManager singleton once in the constructor; every method except insert uses
     * it rather than entityDao.
     */
    private DaoSession mDaoSession;
    private Class<T> entityClass;
    private AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        mDaoSession = DaoManager.getInstance().getDaoSession();
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    /**
     * 完成对数据的插入
     *
     * @param entity 具体的数据实体
     * @return 判断是否插入成功
     */
    public boolean insert(T entity) {
        // The DAO returns the new row id, and only -1 is read as failure; any other id, including
        // 0, counts as success.
        return entityDao.insert(entity) == -1 ? false : true;
    }

    /**
     * 完成对数据的替换操作，如果存在就替换
     */
    public boolean insertMultiple(final List<T> pEntityList) {
        boolean flag = false;
        try {
            // All rows are written in one transaction, so an exception on any entity rolls back
            // the whole batch and reaches the catch below. insertOrReplace overwrites an existing
            // row with the same key instead of failing on it.
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T entity : pEntityList) {
                        mDaoSession.insertOrReplace(entity);
                    }
                }
            });
            // Reached only if runInTx returned without throwing.
            flag = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 完成对数据的更新操作
     */
    public boolean update(T entity) {
        boolean flag = false;
        try {
            mDaoSession.update(entity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 按照对象删除数据
     */
    public boolean delete(T entity) {
        boolean flag = false;
        try {
            mDaoSession.delete(entity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除该对象下面的所有数据
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mDaoSession.deleteAll(entityClass);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录的方法
     */
    public List<T> queryAll() {
        return mDaoSession.loadAll(entityClass);
    }

    /**
     * 根据主键ID查询记录
     */
    public T queryById(long key) {
        // Returns null when no row has this primary key.
        return mDaoSession.load(entityClass, key);
    }

    /**
     * 使用sql语句进行相应的查询操作
     */
    public List<T> queryByNativeSql(String sql, String[] conditions) {
        // greenDAO appends sql to the entity's own SELECT ... FROM, so it should hold the WHERE
        // part, with conditions bound to its ? placeholders in order.
        return mDaoSession.queryRaw(entityClass, sql, conditions);
    }

    public List<T> queryByQueryBuilder(WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<T> qb = mDaoSession.queryBuilder(entityClass);
        return qb.where(cond, condMore).list();
    }

    public int getCount(WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<T> qb = mDaoSession.queryBuilder(entityClass);
        // Loads every matching row and counts them in memory, so the cost grows with the number of
        // matches.
        return qb.where(cond, condMore).list().size();
    }

    public List<T> queryByQueryBuilder(WhereCondition cond, int page, int limit) {
        QueryBuilder<T> qb = mDaoSession.queryBuilder(entityClass);
        // Pages count from 1: page 3 with limit 10 gives offset (3 - 1) * 10 = 20, i.e. rows 21 to
        // 30 in descending InspectionTime order.
        return qb.orderDesc(VedioCheckDataDao.Properties.InspectionTime).where(cond).offset((page - 1) * limit).limit(limit).list();
    }

    /**
     * This T is the method's own type parameter and hides the class's T, and the DAO comes from
     * the entityClass argument, not the field. Pages count from 0 here: page 2 with pageSize 10
     * gives offset 20.
     */
    public <T> List<T> queryPage(Class<T> entityClass, final int page, final int pageSize, final WhereCondition cond, final Property order) {
        return (List<T>) mDaoSession.getDao(entityClass).queryBuilder().orderDesc(order).where(cond).offset(page * pageSize).limit(pageSize).list();
    }
}
