/*
 * Tests the database layer under Robolectric. Before each test, the DbManager singleton is cleared
 * by reflection, so the test opens its database against the current test application. One test
 * runs the seed SQL twice and checks the counts and lookups read from it. The other inserts,
 * reloads, updates and deletes a TestResult through its DAO, detaching cached entities so that
 * each load reads from the database.
 */
package com.norvodor.norvodor.greendao;

import android.content.Context;

import com.norvodor.norvodor.greendao.entity.DataDict;
import com.norvodor.norvodor.greendao.entity.ItemNames;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.greendao.gen.DaoSession;
import com.norvodor.norvodor.greendao.gen.TestResultDao;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    private Context context;

    /** DbManager keeps its database in static fields, which outlive a test's application: drop it. */
    @Before
    public void freshDatabase() throws Exception {
        // setAccessible lets the test write the field whatever its access. Setting it to null
        // stops a database left by an earlier test from being reused.
        Field instance = DbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    /** MainActivity's reload: the tables are emptied and init_data.sql runs again, as on every start. */
    @Test
    public void initDataLoadsAndIsFoundByTheQueries() {
        // Two rounds show the reload can be repeated: if deleteAllTables left rows behind, the
        // second round's inserts would push the counts checked below past 4 and 2.
        for (int run = 0; run < 2; run++) {
            DbManager.getInstance(context);
            DbManager.deleteAllTables();
            assertTrue(DbInitializer.executeSqlFile(context, "init_data"));
        }
        DaoSession session = DbManager.getDaoSession();
        assertEquals(4, session.getTestItemsDao().count());
        assertEquals(2, session.getTestVideoDao().count());

        // Expects eight entries under that name, with the entry for 420 coming first.
        List<DataDict> lights = DbManager.queryDataDictsByName("LightS500");
        assertEquals(8, lights.size());
        assertEquals("1:Violet:420", lights.get(0).getName());
        assertEquals("mg/L", DbManager.queryDataDictById(1).getName());
        ItemNames version = DbManager.queryTestDeviceVersion("S500", "A");
        assertEquals("LightS500", version.getNameTC());
        assertEquals("1,2,3", version.getDescription());
        // A version letter that is not in the seed gives null rather than an exception.
        assertNull(DbManager.queryTestDeviceVersion("S500", "B"));
    }

    @Test
    public void testResultRoundTripsThroughItsDao() {
        TestResultDao dao = DbManager.getInstance(context).getDaoSession().getTestResultDao();
        // The null id lets the DAO assign the row id on insert. The DAO also writes that id back
        // to the entity, which the next assertion checks.
        TestResult result = new TestResult(null, 7, "admin", "S500", "A", "AA:BB", "2024-05-06 07:08:09",
                99L, "3", 1.25f, "1.25", "mg/L", "0.10-2.00", "0.10-8.00", "cond", 1, "note");
        long rowId = dao.insert(result);
        assertEquals(Long.valueOf(rowId), result.getId());
        // detached, so load reads the row from the database instead of the session's cache
        dao.detachAll();
        TestResult loaded = dao.load(rowId);
        assertEquals(result.toString(), loaded.toString());

        loaded.setNote("remark");
        // A negative evaluation value must also be stored and read back unchanged.
        loaded.setEvalu(-1);
        dao.update(loaded);
        dao.detachAll();
        assertEquals(loaded.toString(), dao.load(rowId).toString());

        dao.delete(loaded);
        assertNull(dao.load(rowId));
    }
}
