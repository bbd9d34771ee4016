/*
 * Records when house cards were sent, keyed by agent id and house code, in a greenDAO-backed
 * singleton. Like the other helpers, it takes its DAO once at construction from DBLoader and does
 * nothing while that DAO is null. close resets it so a fresh session is picked up.
 */
package com.torneza.im.sdk.db;

import com.torneza.im.sdk.dbWrapper.Housesharerecord;
import com.torneza.im.sdk.dbWrapper.HousesharerecordDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * 经纪人发送房源卡片的记录
 *
 */
public class HouseCardDaoHelper {
	private static volatile HouseCardDaoHelper instance;

	private HousesharerecordDao mHouseCardDao;

	private HouseCardDaoHelper() {
		try {
			// A null session throws here; the exception is caught, and the helper then has no DAO.
			mHouseCardDao = DBLoader.getDaoSession().getHousesharerecordDao();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static HouseCardDaoHelper getInstance() {
		if (instance == null) { // 第一个 null check
			synchronized (HouseCardDaoHelper.class) {
				if (instance == null) { // 第二个 null check
					instance = new HouseCardDaoHelper();
				}
			}
		}

		return instance;
	}

	public static void close() {
		instance = null;
	}

	/**
	 * insert if no data or update if has old data
	 */
	public void insertOrUpdateHouseCard(Housesharerecord houseCard) {
		if (mHouseCardDao != null && houseCard != null) {
			Housesharerecord old = queryHouseCard(houseCard.getAgent_id(), houseCard.getHouse_code());
			// A matching record only gets its send time refreshed; no other field of houseCard is
			// copied. houseCard itself is inserted only when no match exists.
			if (old != null) {
				old.setSend_time(houseCard.getSend_time());
				mHouseCardDao.update(old);
			} else {
				mHouseCardDao.insert(houseCard);
			}
		}
	}

	/**
	 * 查询发送房源卡片的最新记录
	 */
	public Housesharerecord queryHouseCard(String agent_id, String house_code) {
		Housesharerecord record = null;

		if (mHouseCardDao != null) {
			WhereCondition whereClause1 = HousesharerecordDao.Properties.Agent_id.eq(agent_id);
			WhereCondition whereClause2 = HousesharerecordDao.Properties.House_code.eq(house_code);
			// Both conditions are combined with AND, and rows are sorted by send time descending
			// with limit 1. The result is the latest send for that agent and house, or null if
			// there is none.
			List<Housesharerecord> list = mHouseCardDao.queryBuilder().where(whereClause1, whereClause2).orderDesc(HousesharerecordDao.Properties.Send_time)
					.limit(1).list();
			if (list != null && !list.isEmpty()) {
				record = list.get(0);
			}
		}

		return record;
	}
}
