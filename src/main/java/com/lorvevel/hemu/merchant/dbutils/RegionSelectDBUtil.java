/*
 * Reads the province, city and county tables through ORMLite DAOs and turns each row into a
 * RegionModel that carries only its id and name, for a three-level cascading picker. The three
 * DAOs are fetched from the application's database helper when getInstance() first builds the
 * shared instance. Cities and counties are filtered on their pid column. A caller therefore passes
 * the id of the chosen province, then the id of the chosen city, taking each id from a RegionModel
 * returned by the level above. Each loader returns an empty list when no rows match and null when
 * the query throws SQLException.
 */
package com.lorvevel.hemu.merchant.dbutils;

import com.j256.ormlite.dao.Dao;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.entity.Area;
import com.lorvevel.hemu.merchant.entity.City;
import com.lorvevel.hemu.merchant.entity.Province;
import com.lorvevel.hemu.merchant.entity.RegionModel;
import com.lorvevel.hemu.merchant.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动的数据库逻辑
 */
public class RegionSelectDBUtil {

    private static final String TAG = LogUtil.makeLogTag(RegionSelectDBUtil.class);
    /**
     * Created lazily by getInstance(); the method is synchronized so two threads cannot each build
     * an instance.
     */
    private static RegionSelectDBUtil instance;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor asks it for the database helper.
     */
    private GApplication application = GApplication.getInstance();

    private Dao<Province, Integer> provinceDao;
    private Dao<City, Integer> cityDao;
    private Dao<Area, Integer> areaDao;

    public synchronized static RegionSelectDBUtil getInstance() {
        if (null == instance) {
            instance = new RegionSelectDBUtil();
        }
        return instance;
    }

    /**
     * A SQLException from any getDao call is logged and not rethrown; any DAO not yet assigned
     * keeps its null value.
     */
    public RegionSelectDBUtil() {
        try {
            provinceDao = application.getDbHelper().getDao(Province.class);
            cityDao = application.getDbHelper().getDao(City.class);
            areaDao = application.getDbHelper().getDao(Area.class);
        } catch (SQLException e) {
            LogUtil.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * 查询所有的省份
     */
    public List<RegionModel> loadProvinceList() {
        List<RegionModel> list;
        try {
            list = new ArrayList<>();
            // No where clause, so every province row is returned, in whatever order the database
            // yields.
            List<Province> provinceList = provinceDao.queryBuilder().query();
            if (provinceList != null && provinceList.size() > 0) {
                for (Province province : provinceList) {
                    RegionModel regionModel = new RegionModel();
                    // RegionModel holds a long id, so the int id is widened; for example, id 11
                    // becomes 11L.
                    regionModel.setId((long) province.getId());
                    regionModel.setName(province.getName());
                    list.add(regionModel);
                }
            }
        } catch (SQLException e) {
            LogUtil.e(TAG, e.getLocalizedMessage());
            // Null rather than an empty list marks a query failure, so callers can tell a failure
            // from a province table with no rows.
            list = null;
        }
        return list;
    }

    /**
     * 查询市
     */
    public List<RegionModel> loadCityList(Long provinceId) {
        List<RegionModel> list;
        try {
            list = new ArrayList<>();
            // Keeps only the rows whose pid column equals provinceId, that is, the cities under
            // that province; a provinceId with no match gives an empty list.
            List<City> cityList = cityDao.queryBuilder().where().eq("pid", provinceId).query();
            if (cityList != null && cityList.size() > 0) {
                for (City city : cityList) {
                    RegionModel regionModel = new RegionModel();
                    regionModel.setId((long) city.getId());
                    regionModel.setName(city.getName());
                    list.add(regionModel);
                }
            }
        } catch (SQLException e) {
            LogUtil.e(TAG, e.getLocalizedMessage());
            list = null;
        }
        return list;
    }

    /**
     * 查询县/区
     */
    public List<RegionModel> loadCountyList(Long cityId) {
        List<RegionModel> list;
        try {
            list = new ArrayList<>();
            // Same filter one level down: the counties or districts whose pid equals cityId.
            List<Area> areaList = areaDao.queryBuilder().where().eq("pid", cityId).query();
            if (areaList != null && areaList.size() > 0) {
                for (Area area : areaList) {
                    RegionModel regionModel = new RegionModel();
                    regionModel.setId((long) area.getId());
                    regionModel.setName(area.getName());
                    list.add(regionModel);
                }
            }
        } catch (SQLException e) {
            LogUtil.e(TAG, e.getLocalizedMessage());
            list = null;
        }
        return list;
    }

}
