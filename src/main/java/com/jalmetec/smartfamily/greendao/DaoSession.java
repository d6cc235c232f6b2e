/*
 * Builds and holds one data-access object for each of the thirteen entity tables, all sharing the
 * single Database passed to the constructor. For each table, the constructor clones its DaoConfig
 * from the supplied map and gives the clone an identity scope of the requested type. It then
 * builds the DAO on that clone with this session and registers the DAO under its entity class, so
 * that AbstractDaoSession's generic entity operations can find it. clear() empties the identity
 * scopes in which the DAOs cache entities. The getters return the same DAO instances for the whole
 * life of the session.
 */
package com.jalmetec.smartfamily.greendao;

import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.LinckageTimeSettingInfo;
import com.jalmetec.smartfamily.bean.LinkageInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.bean.ZoneInfo;
import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the table configurations. Each copy owns the identity scope its DAO
     * uses, which is why clear() reaches the caches through these fields.
     */
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig deviceStatusInfoDaoConfig;
    private final DaoConfig linckageTimeSettingInfoDaoConfig;
    private final DaoConfig linkageInfoDaoConfig;
    private final DaoConfig linkageInfolLinkDaoConfig;
    private final DaoConfig linkageInfoOriginDaoConfig;
    private final DaoConfig roomInfoDaoConfig;
    private final DaoConfig sceneInfoDaoConfig;
    private final DaoConfig sceneInfoContentDaoConfig;
    private final DaoConfig timerInfoDaoConfig;
    private final DaoConfig timerModelContentInfoDaoConfig;
    private final DaoConfig zoneInfoDaoConfig;
    private final DaoConfig zoneInfoSensorListDaoConfig;

    /**
     * Built once in the constructor and never replaced, so repeated getter calls return the same
     * instance.
     */
    private final DeviceInfoDao deviceInfoDao;
    private final DeviceStatusInfoDao deviceStatusInfoDao;
    private final LinckageTimeSettingInfoDao linckageTimeSettingInfoDao;
    private final LinkageInfoDao linkageInfoDao;
    private final LinkageInfolLinkDao linkageInfolLinkDao;
    private final LinkageInfoOriginDao linkageInfoOriginDao;
    private final RoomInfoDao roomInfoDao;
    private final SceneInfoDao sceneInfoDao;
    private final SceneInfoContentDao sceneInfoContentDao;
    private final TimerInfoDao timerInfoDao;
    private final TimerModelContentInfoDao timerModelContentInfoDao;
    private final ZoneInfoDao zoneInfoDao;
    private final ZoneInfoSensorListDao zoneInfoSensorListDao;

    /**
     * The map must hold an entry for each of the thirteen DAO classes. A missing key makes get
     * return null, and the clone call then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?,?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so two sessions built from the same map do
        // not share one identity scope.
        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        // Must run before the DAO is constructed, because the DAO picks up the config's identity
        // scope when it is built.
        deviceInfoDaoConfig.initIdentityScope(type);

        deviceStatusInfoDaoConfig = daoConfigMap.get(DeviceStatusInfoDao.class).clone();
        deviceStatusInfoDaoConfig.initIdentityScope(type);

        linckageTimeSettingInfoDaoConfig = daoConfigMap.get(LinckageTimeSettingInfoDao.class).clone();
        linckageTimeSettingInfoDaoConfig.initIdentityScope(type);

        linkageInfoDaoConfig = daoConfigMap.get(LinkageInfoDao.class).clone();
        linkageInfoDaoConfig.initIdentityScope(type);

        linkageInfolLinkDaoConfig = daoConfigMap.get(LinkageInfolLinkDao.class).clone();
        linkageInfolLinkDaoConfig.initIdentityScope(type);

        linkageInfoOriginDaoConfig = daoConfigMap.get(LinkageInfoOriginDao.class).clone();
        linkageInfoOriginDaoConfig.initIdentityScope(type);

        roomInfoDaoConfig = daoConfigMap.get(RoomInfoDao.class).clone();
        roomInfoDaoConfig.initIdentityScope(type);

        sceneInfoDaoConfig = daoConfigMap.get(SceneInfoDao.class).clone();
        sceneInfoDaoConfig.initIdentityScope(type);

        sceneInfoContentDaoConfig = daoConfigMap.get(SceneInfoContentDao.class).clone();
        sceneInfoContentDaoConfig.initIdentityScope(type);

        timerInfoDaoConfig = daoConfigMap.get(TimerInfoDao.class).clone();
        timerInfoDaoConfig.initIdentityScope(type);

        timerModelContentInfoDaoConfig = daoConfigMap.get(TimerModelContentInfoDao.class).clone();
        timerModelContentInfoDaoConfig.initIdentityScope(type);

        zoneInfoDaoConfig = daoConfigMap.get(ZoneInfoDao.class).clone();
        zoneInfoDaoConfig.initIdentityScope(type);

        zoneInfoSensorListDaoConfig = daoConfigMap.get(ZoneInfoSensorListDao.class).clone();
        zoneInfoSensorListDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config together with this session. All thirteen
        // configs are ready at this point, so the order of construction among the DAOs does not
        // matter.
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        deviceStatusInfoDao = new DeviceStatusInfoDao(deviceStatusInfoDaoConfig, this);
        linckageTimeSettingInfoDao = new LinckageTimeSettingInfoDao(linckageTimeSettingInfoDaoConfig, this);
        linkageInfoDao = new LinkageInfoDao(linkageInfoDaoConfig, this);
        linkageInfolLinkDao = new LinkageInfolLinkDao(linkageInfolLinkDaoConfig, this);
        linkageInfoOriginDao = new LinkageInfoOriginDao(linkageInfoOriginDaoConfig, this);
        roomInfoDao = new RoomInfoDao(roomInfoDaoConfig, this);
        sceneInfoDao = new SceneInfoDao(sceneInfoDaoConfig, this);
        sceneInfoContentDao = new SceneInfoContentDao(sceneInfoContentDaoConfig, this);
        timerInfoDao = new TimerInfoDao(timerInfoDaoConfig, this);
        timerModelContentInfoDao = new TimerModelContentInfoDao(timerModelContentInfoDaoConfig, this);
        zoneInfoDao = new ZoneInfoDao(zoneInfoDaoConfig, this);
        zoneInfoSensorListDao = new ZoneInfoSensorListDao(zoneInfoSensorListDaoConfig, this);

        // Registration maps each entity class to its DAO, so that session-level calls that take
        // only an entity, such as insert or delete, reach the right table. An entity class that is
        // not registered here cannot be handled through those calls.
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DeviceStatusInfo.class, deviceStatusInfoDao);
        registerDao(LinckageTimeSettingInfo.class, linckageTimeSettingInfoDao);
        registerDao(LinkageInfo.class, linkageInfoDao);
        registerDao(LinkageInfolLink.class, linkageInfolLinkDao);
        registerDao(LinkageInfoOrigin.class, linkageInfoOriginDao);
        registerDao(RoomInfo.class, roomInfoDao);
        registerDao(SceneInfo.class, sceneInfoDao);
        registerDao(SceneInfoContent.class, sceneInfoContentDao);
        registerDao(TimerInfo.class, timerInfoDao);
        registerDao(TimerModelContentInfo.class, timerModelContentInfoDao);
        registerDao(ZoneInfo.class, zoneInfoDao);
        registerDao(ZoneInfoSensorList.class, zoneInfoSensorListDao);
    }

    /**
     * Empties every identity scope, so that later loads read rows from the database instead of
     * returning cached entity objects. Objects that callers already hold keep their current field
     * values.
     */
    public void clear() {
        deviceInfoDaoConfig.getIdentityScope().clear();
        deviceStatusInfoDaoConfig.getIdentityScope().clear();
        linckageTimeSettingInfoDaoConfig.getIdentityScope().clear();
        linkageInfoDaoConfig.getIdentityScope().clear();
        linkageInfolLinkDaoConfig.getIdentityScope().clear();
        linkageInfoOriginDaoConfig.getIdentityScope().clear();
        roomInfoDaoConfig.getIdentityScope().clear();
        sceneInfoDaoConfig.getIdentityScope().clear();
        sceneInfoContentDaoConfig.getIdentityScope().clear();
        timerInfoDaoConfig.getIdentityScope().clear();
        timerModelContentInfoDaoConfig.getIdentityScope().clear();
        zoneInfoDaoConfig.getIdentityScope().clear();
        zoneInfoSensorListDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO built in the constructor, so callers never create DAOs
     * themselves.
     */
    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DeviceStatusInfoDao getDeviceStatusInfoDao() {
        return deviceStatusInfoDao;
    }

    public LinckageTimeSettingInfoDao getLinckageTimeSettingInfoDao() {
        return linckageTimeSettingInfoDao;
    }

    public LinkageInfoDao getLinkageInfoDao() {
        return linkageInfoDao;
    }

    public LinkageInfolLinkDao getLinkageInfolLinkDao() {
        return linkageInfolLinkDao;
    }

    public LinkageInfoOriginDao getLinkageInfoOriginDao() {
        return linkageInfoOriginDao;
    }

    public RoomInfoDao getRoomInfoDao() {
        return roomInfoDao;
    }

    public SceneInfoDao getSceneInfoDao() {
        return sceneInfoDao;
    }

    public SceneInfoContentDao getSceneInfoContentDao() {
        return sceneInfoContentDao;
    }

    public TimerInfoDao getTimerInfoDao() {
        return timerInfoDao;
    }

    public TimerModelContentInfoDao getTimerModelContentInfoDao() {
        return timerModelContentInfoDao;
    }

    public ZoneInfoDao getZoneInfoDao() {
        return zoneInfoDao;
    }

    public ZoneInfoSensorListDao getZoneInfoSensorListDao() {
        return zoneInfoSensorListDao;
    }

}
