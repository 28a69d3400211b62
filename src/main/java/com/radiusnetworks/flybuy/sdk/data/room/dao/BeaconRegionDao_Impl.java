/*
 * Reads and writes beacon region rows in the beacon_regions table of a Room database, each row
 * tied to an order through order_id. Writes go through adapters and a shared statement built once
 * in the constructor, and each write runs inside its own database transaction. Every read turns
 * cursor rows into BeaconRegion objects with the shared roomConverters instance, which maps the
 * uuid column between text and UUID. The LiveData reads keep one bound query and re-run it
 * whenever the tables they watch change. getOrderAndBeaconRegions reads all orders, then loads the
 * matching regions in batches through fetchRelationshipBeaconRegions and pairs each order with its
 * list.
 */
package com.radiusnetworks.flybuy.sdk.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.bumptech.glide.d_2;
import com.google.common.util.concurrent.u_2;
import com.radiusnetworks.flybuy.sdk.data.common.InputType;
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo;
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion;
import com.radiusnetworks.flybuy.sdk.data.pickup_config.PickupConfig;
import com.radiusnetworks.flybuy.sdk.data.room.RoomConverters;
import com.radiusnetworks.flybuy.sdk.data.room.domain.BeaconRegion;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order;
import com.radiusnetworks.flybuy.sdk.data.room.domain.OrderAndBeaconRegions;
import com.radiusnetworks.flybuy.sdk.data.room.domain.PickupWindow;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site;

import app.util.u0_2;

import app.ui.z_2;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import nv.a0_2;

import q7.f_2;

import x.q_2;

/**
 * Implements BeaconRegionDao on top of one RoomDatabase; all members share db and roomConverters,
 * so a maintainer changing column names must update the insert SQL, the bind order and every
 * cursor lookup together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BeaconRegionDao_Impl implements BeaconRegionDao {
    // Database every query, transaction and invalidation observer in this class goes through; set
    // once in the constructor and never replaced.
    private final RoomDatabase db;

    // Prepared INSERT OR REPLACE used by insertAll; its bind method fills the five placeholders in
    // the same order as the column list in its SQL.
    private final EntityInsertionAdapter<BeaconRegion> insertionAdapterOfBeaconRegion;

    // Converter instance shared by all reads and writes here; it turns UUIDs to and from text and
    // parses the Instant, InputType and PickupConfig columns of the orders query.
    private final RoomConverters roomConverters = new RoomConverters();

    // Adapter used by delete; it removes rows by id alone, so the other fields of the passed
    // BeaconRegion play no part in which row goes.
    private final EntityDeletionOrUpdateAdapter<BeaconRegion> deletionAdapterOfBeaconRegion;

    // Shared statement that empties the whole table; deleteAll acquires and releases it around
    // each use.
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    // Builds the three statement holders once against db so later calls reuse them instead of
    // rebuilding SQL on each insert or delete.
    public BeaconRegionDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfBeaconRegion = new EntityInsertionAdapter<BeaconRegion>(db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind positions 1 to 5 below. An id of 0 is turned
                // into NULL by nullif, so the table's key rule, not a literal 0, decides the
                // stored id; a non-zero id, say 7, makes REPLACE overwrite the existing row 7
                // instead of adding one.
                return "INSERT OR REPLACE INTO `beacon_regions` (`uuid`,`major`,`minor`,`order_id`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(f_2 stmt, BeaconRegion value) {
                final String _tmp;
                // The UUID goes through the converter first, and a null result takes the null
                // branch so position 1 is left empty rather than passed as a string.
                _tmp = roomConverters.uuidToString(value.getUuid());
                if (_tmp == null) {
                    stmt.M0(1);
                } else {
                    stmt.g0(1, _tmp);
                }
                // major and minor are nullable Integers; testing for null before the call avoids
                // unboxing a null, which would throw a NullPointerException.
                if (value.getMajor() == null) {
                    stmt.M0(2);
                } else {
                    stmt.t0(2, value.getMajor());
                }
                if (value.getMinor() == null) {
                    stmt.M0(3);
                } else {
                    stmt.t0(3, value.getMinor());
                }
                // order_id and id are bound with no null check; position 5 feeds the nullif in the
                // SQL, so a region whose id is still 0 is inserted as a new row.
                stmt.t0(4, value.getOrderId());
                stmt.t0(5, value.getId());
            }
        };
        this.deletionAdapterOfBeaconRegion = new EntityDeletionOrUpdateAdapter<BeaconRegion>(db) {
            @Override
            public String createQuery() {
                // Deletion matches only on id, so a region whose id was never set from the
                // database matches whichever row, if any, carries that value.
                return "DELETE FROM `beacon_regions` WHERE `id` = ?";
            }

            @Override
            public void bind(f_2 stmt, BeaconRegion value) {
                // Only the id is bound; the single placeholder in the DELETE above is position 1.
                stmt.t0(1, value.getId());
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every beacon region of every order is removed.
                final String _query = "DELETE FROM beacon_regions";
                return _query;
            }
        };
    }

    // Inserts all given regions in one transaction, so if one insert fails none of them stay; an
    // empty array opens and commits a transaction that writes nothing.
    @Override
    public void insertAll(final BeaconRegion... beaconRegions) {
        // Room check that the call is not made from inside a suspending transaction, where this
        // blocking call could misbehave.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfBeaconRegion.insert(beaconRegions);
            // Marking success before the finally block is what commits; if insert throws, this
            // line is skipped and endTransaction rolls the whole batch back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Removes the one row whose id matches beaconRegion's id inside its own transaction; a missing
    // row simply deletes nothing.
    @Override
    public void delete(final BeaconRegion beaconRegion) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the DELETE bound by the adapter's bind method; if it throws,
            // setTransactionSuccessful is skipped and the transaction rolls back.
            deletionAdapterOfBeaconRegion.handle(beaconRegion);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Clears the table in a transaction using the shared statement, which is always handed back in
    // the outer finally even when the delete fails.
    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released after it ends, so
        // the nested try blocks close in the reverse order of opening.
        final f_2 _stmt = preparedStmtOfDeleteAll.acquire();
        try {
            // The inner try ensures endTransaction runs before the outer finally releases the
            // statement.
            db.beginTransaction();
            try {
                _stmt.r();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Release must happen on every path; a statement that is not released stays held by
            // this shared holder.
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Blocking, one-shot read of the regions of one order on the calling thread; an order with no
    // regions gives an empty list, not null.
    @Override
    public List<BeaconRegion> findBeaconRegionsForOrder(final int orderId) {
        // The query has a single placeholder, filled with orderId as argument 1 just below.
        final String _sql = "SELECT * FROM beacon_regions WHERE order_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
        int _argIndex = 1;
        _statement.t0(_argIndex, orderId);
        db.assertNotSuspendingTransaction();
        // The cursor is opened right away on the calling thread, unlike the LiveData reads, which
        // defer the query to their Callable.
        final Cursor _cursor = u_2.v(db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop, so each row reads by
            // index without a name search.
            final int _cursorIndexOfUuid = d_2.y(_cursor, "uuid");
            final int _cursorIndexOfMajor = d_2.y(_cursor, "major");
            final int _cursorIndexOfMinor = d_2.y(_cursor, "minor");
            final int _cursorIndexOfOrderId = d_2.y(_cursor, "order_id");
            final int _cursorIndexOfId = d_2.y(_cursor, "id");
            // Sizing the list to the cursor's row count avoids regrowth while rows are added.
            final List<BeaconRegion> _result = new ArrayList<BeaconRegion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UUID _tmpUuid;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUuid);
                }
                // A NULL uuid column becomes a null string, which the converter receives as is.
                _tmpUuid = roomConverters.fromString(_tmp);
                // uuid must be present: a row whose uuid column is NULL, or whose text the
                // converter maps to null, makes the whole call throw instead of returning a
                // partial list.
                if (_tmpUuid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                // major and minor stay null when the column is NULL, since getInt on a NULL column
                // does not give null.
                final Integer _tmpMajor;
                if (_cursor.isNull(_cursorIndexOfMajor)) {
                    _tmpMajor = null;
                } else {
                    _tmpMajor = _cursor.getInt(_cursorIndexOfMajor);
                }
                final Integer _tmpMinor;
                if (_cursor.isNull(_cursorIndexOfMinor)) {
                    _tmpMinor = null;
                } else {
                    _tmpMinor = _cursor.getInt(_cursorIndexOfMinor);
                }
                final int _tmpOrderId;
                _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                // id is not a constructor argument, so it is read separately and set on the new
                // object right after construction.
                final BeaconRegion _item = new BeaconRegion(_tmpUuid,_tmpMajor,_tmpMinor,_tmpOrderId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query are both closed here because this statement serves only
            // this one call.
            _cursor.close();
            _statement.release();
        }
    }

    // Observable list of every beacon region, recomputed each time the beacon_regions table is
    // invalidated; the query is built once and reused for every run.
    @Override
    public LiveData<List<BeaconRegion>> getAll() {
        final String _sql = "SELECT * FROM beacon_regions";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
        // Watches only beacon_regions and passes false, so each run happens without a wrapping
        // transaction; changes to other tables do not trigger a reload.
        return db.getInvalidationTracker().createLiveData(new String[]{"beacon_regions"}, false, new Callable<List<BeaconRegion>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<BeaconRegion> call() throws Exception {
                final Cursor _cursor = u_2.v(db, _statement, false);
                try {
                    final int _cursorIndexOfUuid = d_2.y(_cursor, "uuid");
                    final int _cursorIndexOfMajor = d_2.y(_cursor, "major");
                    final int _cursorIndexOfMinor = d_2.y(_cursor, "minor");
                    final int _cursorIndexOfOrderId = d_2.y(_cursor, "order_id");
                    final int _cursorIndexOfId = d_2.y(_cursor, "id");
                    // The row mapping below matches findBeaconRegionsForOrder, including the rule
                    // that a NULL uuid throws and fails this run.
                    final List<BeaconRegion> _result = new ArrayList<BeaconRegion>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UUID _tmpUuid;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUuid);
                        }
                        // The converter receives null for a NULL column, and a null result leads
                        // to the IllegalStateException below.
                        _tmpUuid = roomConverters.fromString(_tmp);
                        if (_tmpUuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        final Integer _tmpMajor;
                        if (_cursor.isNull(_cursorIndexOfMajor)) {
                            _tmpMajor = null;
                        } else {
                            _tmpMajor = _cursor.getInt(_cursorIndexOfMajor);
                        }
                        final Integer _tmpMinor;
                        if (_cursor.isNull(_cursorIndexOfMinor)) {
                            _tmpMinor = null;
                        } else {
                            _tmpMinor = _cursor.getInt(_cursorIndexOfMinor);
                        }
                        final int _tmpOrderId;
                        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                        // Each run builds new BeaconRegion objects, so observers get a fresh list
                        // rather than a changed copy of the previous one.
                        final BeaconRegion _item = new BeaconRegion(_tmpUuid,_tmpMajor,_tmpMinor,_tmpOrderId);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed; the query stays open for later runs until
                    // finalize releases it.
                    _cursor.close();
                }
            }
        });
    }

    // Observable version of findBeaconRegionsForOrder; orderId is bound once, so each run re-reads
    // the same order, and any change anywhere in beacon_regions triggers a reload.
    @Override
    public LiveData<List<BeaconRegion>> getBeaconRegionsForOrder(final int orderId) {
        final String _sql = "SELECT * FROM beacon_regions WHERE order_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
        int _argIndex = 1;
        // Binding happens here, outside the Callable, which is why the query cannot be released
        // after a single run.
        _statement.t0(_argIndex, orderId);
        // Only beacon_regions is watched; deleting the order itself changes nothing here unless
        // regions change too.
        return db.getInvalidationTracker().createLiveData(new String[]{"beacon_regions"}, false, new Callable<List<BeaconRegion>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<BeaconRegion> call() throws Exception {
                // Each run queries again with the bound orderId, so the list reflects the table at
                // the moment of the run.
                final Cursor _cursor = u_2.v(db, _statement, false);
                try {
                    final int _cursorIndexOfUuid = d_2.y(_cursor, "uuid");
                    final int _cursorIndexOfMajor = d_2.y(_cursor, "major");
                    final int _cursorIndexOfMinor = d_2.y(_cursor, "minor");
                    final int _cursorIndexOfOrderId = d_2.y(_cursor, "order_id");
                    final int _cursorIndexOfId = d_2.y(_cursor, "id");
                    final List<BeaconRegion> _result = new ArrayList<BeaconRegion>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UUID _tmpUuid;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUuid);
                        }
                        _tmpUuid = roomConverters.fromString(_tmp);
                        if (_tmpUuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        final Integer _tmpMajor;
                        if (_cursor.isNull(_cursorIndexOfMajor)) {
                            _tmpMajor = null;
                        } else {
                            _tmpMajor = _cursor.getInt(_cursorIndexOfMajor);
                        }
                        final Integer _tmpMinor;
                        if (_cursor.isNull(_cursorIndexOfMinor)) {
                            _tmpMinor = null;
                        } else {
                            _tmpMinor = _cursor.getInt(_cursorIndexOfMinor);
                        }
                        final int _tmpOrderId;
                        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                        // Rows map to BeaconRegion the same way as in the other reads, with id set
                        // after construction.
                        final BeaconRegion _item = new BeaconRegion(_tmpUuid,_tmpMajor,_tmpMinor,_tmpOrderId);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The query stays alive for later runs; finalize releases it.
                    _cursor.close();
                }
            }
        });
    }

    // Observable list pairing every order with all its beacon regions; it reloads when either
    // orders or beacon_regions changes, and every order appears even if it has no regions.
    @Override
    public LiveData<List<OrderAndBeaconRegions>> getOrderAndBeaconRegions() {
        final String _sql = "SELECT * FROM orders";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
        // Both tables are watched and true asks for each run to be done in a transaction, so the
        // orders read and the region reads see one consistent state of the database.
        return db.getInvalidationTracker().createLiveData(new String[]{"beacon_regions","orders"}, true, new Callable<List<OrderAndBeaconRegions>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<OrderAndBeaconRegions> call() throws Exception {
                // This transaction spans the orders cursor and all region queries in
                // fetchRelationshipBeaconRegions; it is committed only after the full result is
                // built.
                db.beginTransaction();
                try {
                    final Cursor _cursor = u_2.v(db, _statement, true);
                    try {
                        // Orders, pickup window, site and customer fields all come from the single
                        // orders row; the pickup_window_, site_ and customer_ prefixes mark
                        // columns of the embedded objects.
                        final int _cursorIndexOfAppAuthId = d_2.y(_cursor, "appAuthId");
                        final int _cursorIndexOfId = d_2.y(_cursor, "id");
                        final int _cursorIndexOfType = d_2.y(_cursor, "type");
                        final int _cursorIndexOfCreatedAt = d_2.y(_cursor, "createdAt");
                        final int _cursorIndexOfArrivedAt = d_2.y(_cursor, "arrivedAt");
                        final int _cursorIndexOfUpdatedAt = d_2.y(_cursor, "updatedAt");
                        final int _cursorIndexOfRedeemedAt = d_2.y(_cursor, "redeemedAt");
                        final int _cursorIndexOfCustomerState = d_2.y(_cursor, "customerState");
                        final int _cursorIndexOfState = d_2.y(_cursor, "state");
                        final int _cursorIndexOfEtaAt = d_2.y(_cursor, "etaAt");
                        final int _cursorIndexOfDisplayName = d_2.y(_cursor, "displayName");
                        final int _cursorIndexOfDisplayDetail = d_2.y(_cursor, "displayDetail");
                        final int _cursorIndexOfPartnerIdentifier = d_2.y(_cursor, "partnerIdentifier");
                        final int _cursorIndexOfPartnerIdentifierForCustomer = d_2.y(_cursor, "partnerIdentifierForCustomer");
                        final int _cursorIndexOfPartnerIdentifierForCrew = d_2.y(_cursor, "partnerIdentifierForCrew");
                        final int _cursorIndexOfRedemptionCode = d_2.y(_cursor, "redemptionCode");
                        final int _cursorIndexOfCustomerId = d_2.y(_cursor, "customerId");
                        final int _cursorIndexOfPickupType = d_2.y(_cursor, "pickupType");
                        final int _cursorIndexOfCustomerRatingValue = d_2.y(_cursor, "customerRatingValue");
                        final int _cursorIndexOfCustomerRatingComments = d_2.y(_cursor, "customerRatingComments");
                        final int _cursorIndexOfPushToken = d_2.y(_cursor, "pushToken");
                        final int _cursorIndexOfAlwaysShowVehicleInfoFields = d_2.y(_cursor, "alwaysShowVehicleInfoFields");
                        final int _cursorIndexOfCustomerNameEditingEnabled = d_2.y(_cursor, "customerNameEditingEnabled");
                        final int _cursorIndexOfPickupTypeSelectionEnabled = d_2.y(_cursor, "pickupTypeSelectionEnabled");
                        final int _cursorIndexOfRequireVehicleInfoIfVisible = d_2.y(_cursor, "requireVehicleInfoIfVisible");
                        final int _cursorIndexOfCurbsideLocalizedString = d_2.y(_cursor, "curbsideLocalizedString");
                        final int _cursorIndexOfPickupLocalizedString = d_2.y(_cursor, "pickupLocalizedString");
                        final int _cursorIndexOfLocationTrackingEnabled = d_2.y(_cursor, "locationTrackingEnabled");
                        final int _cursorIndexOfProjectAccentColor = d_2.y(_cursor, "projectAccentColor");
                        final int _cursorIndexOfProjectAccentTextColor = d_2.y(_cursor, "projectAccentTextColor");
                        final int _cursorIndexOfSpotIdentifier = d_2.y(_cursor, "spotIdentifier");
                        final int _cursorIndexOfSpotIdentifierEntryEnabled = d_2.y(_cursor, "spotIdentifierEntryEnabled");
                        final int _cursorIndexOfSpotIdentifierInputType = d_2.y(_cursor, "spotIdentifierInputType");
                        final int _cursorIndexOfWrongSiteDetectionEnabled = d_2.y(_cursor, "wrongSiteDetectionEnabled");
                        final int _cursorIndexOfDistanceFilteringDisabled = d_2.y(_cursor, "distanceFilteringDisabled");
                        final int _cursorIndexOfWrongSiteSearchRadius = d_2.y(_cursor, "wrongSiteSearchRadius");
                        final int _cursorIndexOfWrongSiteId = d_2.y(_cursor, "wrongSiteId");
                        final int _cursorIndexOfHandoffVehicleLocation = d_2.y(_cursor, "handoffVehicleLocation");
                        final int _cursorIndexOfEstimatedReadyAt = d_2.y(_cursor, "estimatedReadyAt");
                        final int _cursorIndexOfOrderFiredAt = d_2.y(_cursor, "orderFiredAt");
                        final int _cursorIndexOfLoyaltyProvider = d_2.y(_cursor, "loyaltyProvider");
                        final int _cursorIndexOfLoyaltyIdentifier = d_2.y(_cursor, "loyaltyIdentifier");
                        final int _cursorIndexOfOrderStatusLiveActivityEnabled = d_2.y(_cursor, "orderStatusLiveActivityEnabled");
                        // Start and end of the pickup window; both are read as text and parsed
                        // into Instant further down.
                        final int _cursorIndexOfStart = d_2.y(_cursor, "pickup_window_start");
                        final int _cursorIndexOfEnd = d_2.y(_cursor, "pickup_window_end");
                        // The site_ columns rebuild the Site embedded in the order; site_geofence_
                        // ones rebuild its nested CircularRegion.
                        final int _cursorIndexOfAppAuthId_1 = d_2.y(_cursor, "site_appAuthId");
                        final int _cursorIndexOfId_1 = d_2.y(_cursor, "site_id");
                        final int _cursorIndexOfName = d_2.y(_cursor, "site_name");
                        final int _cursorIndexOfPhone = d_2.y(_cursor, "site_phone");
                        final int _cursorIndexOfStreetAddress = d_2.y(_cursor, "site_streetAddress");
                        final int _cursorIndexOfFullAddress = d_2.y(_cursor, "site_fullAddress");
                        final int _cursorIndexOfLocality = d_2.y(_cursor, "site_locality");
                        final int _cursorIndexOfRegion = d_2.y(_cursor, "site_region");
                        final int _cursorIndexOfCountry = d_2.y(_cursor, "site_country");
                        final int _cursorIndexOfPostalCode = d_2.y(_cursor, "site_postalCode");
                        final int _cursorIndexOfLatitude = d_2.y(_cursor, "site_latitude");
                        final int _cursorIndexOfLongitude = d_2.y(_cursor, "site_longitude");
                        final int _cursorIndexOfCoverPhotoUrl = d_2.y(_cursor, "site_coverPhotoUrl");
                        final int _cursorIndexOfIconUrl = d_2.y(_cursor, "site_iconUrl");
                        final int _cursorIndexOfInstructions = d_2.y(_cursor, "site_instructions");
                        final int _cursorIndexOfDescription = d_2.y(_cursor, "site_description");
                        final int _cursorIndexOfPartnerIdentifier_1 = d_2.y(_cursor, "site_partnerIdentifier");
                        final int _cursorIndexOfWrongSiteArrivalRadius = d_2.y(_cursor, "site_wrongSiteArrivalRadius");
                        final int _cursorIndexOfOperationalStatus = d_2.y(_cursor, "site_operationalStatus");
                        final int _cursorIndexOfPrearrivalSeconds = d_2.y(_cursor, "site_prearrivalSeconds");
                        final int _cursorIndexOfPickupConfig = d_2.y(_cursor, "site_pickupConfig");
                        final int _cursorIndexOfDistanceMeters = d_2.y(_cursor, "site_distanceMeters");
                        final int _cursorIndexOfLatitude_1 = d_2.y(_cursor, "site_geofence_latitude");
                        final int _cursorIndexOfLongitude_1 = d_2.y(_cursor, "site_geofence_longitude");
                        final int _cursorIndexOfRadius = d_2.y(_cursor, "site_geofence_radius");
                        // The customer_ columns rebuild the CustomerInfo embedded in the order.
                        final int _cursorIndexOfName_1 = d_2.y(_cursor, "customer_name");
                        final int _cursorIndexOfPhone_1 = d_2.y(_cursor, "customer_phone");
                        final int _cursorIndexOfType_1 = d_2.y(_cursor, "customer_carType");
                        final int _cursorIndexOfColor = d_2.y(_cursor, "customer_carColor");
                        final int _cursorIndexOfLicensePlate = d_2.y(_cursor, "customer_licensePlate");
                        // Holds one entry per order id for the relationship loader; the ArrayList
                        // passed in for each id is the one the second loop reads back.
                        final q_2 _collectionBeaconRegions = new q_2(null);
                        // First pass over the orders only gathers ids; the check skips an id that
                        // already has a list, so an id seen twice keeps one list.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            // The key is read as a long from the id column; the second pass reads
                            // the same column the same way, so lookups match.
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (_collectionBeaconRegions.c(_tmpKey) < 0) {
                                _collectionBeaconRegions.f(_tmpKey, new ArrayList<BeaconRegion>());
                            }
                        }
                        // Moves the cursor back before the first row; without it the second loop's
                        // moveToNext would find no rows and the result would be empty.
                        _cursor.moveToPosition(-1);
                        // Fills the lists gathered above with matching beacon regions. Example:
                        // orders 3 and 5 with two regions for order 3 leave order 3 with two
                        // regions and order 5 with an empty list.
                        fetchRelationshipBeaconRegions(_collectionBeaconRegions);
                        // Second pass builds one OrderAndBeaconRegions per orders row, in cursor
                        // order.
                        final List<OrderAndBeaconRegions> _result = new ArrayList<OrderAndBeaconRegions>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final OrderAndBeaconRegions _item;
                            final Order _tmpOrder;
                            final String _tmpAppAuthId;
                            // appAuthId is read with no null check, so it is expected to hold a
                            // value.
                            _tmpAppAuthId = _cursor.getString(_cursorIndexOfAppAuthId);
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final Instant _tmpCreatedAt;
                            final String _tmp;
                            // createdAt is required: a NULL column, or text the converter maps to
                            // null, makes the whole run throw.
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                            }
                            _tmpCreatedAt = roomConverters.toInstant(_tmp);
                            if (_tmpCreatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            final Instant _tmpArrivedAt;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfArrivedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfArrivedAt);
                            }
                            // arrivedAt is optional; a null Instant is passed on to Order as is.
                            _tmpArrivedAt = roomConverters.toInstant(_tmp_1);
                            final Instant _tmpUpdatedAt;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUpdatedAt = roomConverters.toInstant(_tmp_2);
                            // updatedAt is required in the same way as createdAt.
                            if (_tmpUpdatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            final Instant _tmpRedeemedAt;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfRedeemedAt)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfRedeemedAt);
                            }
                            // redeemedAt is optional.
                            _tmpRedeemedAt = roomConverters.toInstant(_tmp_3);
                            final String _tmpCustomerState;
                            // customerState and state are read without a null check, unlike the
                            // optional strings around them.
                            _tmpCustomerState = _cursor.getString(_cursorIndexOfCustomerState);
                            final String _tmpState;
                            _tmpState = _cursor.getString(_cursorIndexOfState);
                            final Instant _tmpEtaAt;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfEtaAt)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfEtaAt);
                            }
                            // etaAt is optional and may stay null.
                            _tmpEtaAt = roomConverters.toInstant(_tmp_4);
                            final String _tmpDisplayName;
                            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                                _tmpDisplayName = null;
                            } else {
                                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                            }
                            final String _tmpDisplayDetail;
                            if (_cursor.isNull(_cursorIndexOfDisplayDetail)) {
                                _tmpDisplayDetail = null;
                            } else {
                                _tmpDisplayDetail = _cursor.getString(_cursorIndexOfDisplayDetail);
                            }
                            final String _tmpPartnerIdentifier;
                            if (_cursor.isNull(_cursorIndexOfPartnerIdentifier)) {
                                _tmpPartnerIdentifier = null;
                            } else {
                                _tmpPartnerIdentifier = _cursor.getString(_cursorIndexOfPartnerIdentifier);
                            }
                            final String _tmpPartnerIdentifierForCustomer;
                            if (_cursor.isNull(_cursorIndexOfPartnerIdentifierForCustomer)) {
                                _tmpPartnerIdentifierForCustomer = null;
                            } else {
                                _tmpPartnerIdentifierForCustomer = _cursor.getString(_cursorIndexOfPartnerIdentifierForCustomer);
                            }
                            final String _tmpPartnerIdentifierForCrew;
                            if (_cursor.isNull(_cursorIndexOfPartnerIdentifierForCrew)) {
                                _tmpPartnerIdentifierForCrew = null;
                            } else {
                                _tmpPartnerIdentifierForCrew = _cursor.getString(_cursorIndexOfPartnerIdentifierForCrew);
                            }
                            final String _tmpRedemptionCode;
                            if (_cursor.isNull(_cursorIndexOfRedemptionCode)) {
                                _tmpRedemptionCode = null;
                            } else {
                                _tmpRedemptionCode = _cursor.getString(_cursorIndexOfRedemptionCode);
                            }
                            final String _tmpCustomerId;
                            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                                _tmpCustomerId = null;
                            } else {
                                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                            }
                            final String _tmpPickupType;
                            if (_cursor.isNull(_cursorIndexOfPickupType)) {
                                _tmpPickupType = null;
                            } else {
                                _tmpPickupType = _cursor.getString(_cursorIndexOfPickupType);
                            }
                            // The rating stays null when no value is stored, since getInt would
                            // not give null for a NULL column.
                            final Integer _tmpCustomerRatingValue;
                            if (_cursor.isNull(_cursorIndexOfCustomerRatingValue)) {
                                _tmpCustomerRatingValue = null;
                            } else {
                                _tmpCustomerRatingValue = _cursor.getInt(_cursorIndexOfCustomerRatingValue);
                            }
                            final String _tmpCustomerRatingComments;
                            if (_cursor.isNull(_cursorIndexOfCustomerRatingComments)) {
                                _tmpCustomerRatingComments = null;
                            } else {
                                _tmpCustomerRatingComments = _cursor.getString(_cursorIndexOfCustomerRatingComments);
                            }
                            final String _tmpPushToken;
                            if (_cursor.isNull(_cursorIndexOfPushToken)) {
                                _tmpPushToken = null;
                            } else {
                                _tmpPushToken = _cursor.getString(_cursorIndexOfPushToken);
                            }
                            final boolean _tmpAlwaysShowVehicleInfoFields;
                            final int _tmp_5;
                            // Flags are stored as integers; any non-zero value counts as true, so
                            // 0 gives false while 1 or 2 both give true.
                            _tmp_5 = _cursor.getInt(_cursorIndexOfAlwaysShowVehicleInfoFields);
                            _tmpAlwaysShowVehicleInfoFields = _tmp_5 != 0;
                            final boolean _tmpCustomerNameEditingEnabled;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfCustomerNameEditingEnabled);
                            _tmpCustomerNameEditingEnabled = _tmp_6 != 0;
                            final boolean _tmpPickupTypeSelectionEnabled;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfPickupTypeSelectionEnabled);
                            _tmpPickupTypeSelectionEnabled = _tmp_7 != 0;
                            final boolean _tmpRequireVehicleInfoIfVisible;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfRequireVehicleInfoIfVisible);
                            _tmpRequireVehicleInfoIfVisible = _tmp_8 != 0;
                            final String _tmpCurbsideLocalizedString;
                            if (_cursor.isNull(_cursorIndexOfCurbsideLocalizedString)) {
                                _tmpCurbsideLocalizedString = null;
                            } else {
                                _tmpCurbsideLocalizedString = _cursor.getString(_cursorIndexOfCurbsideLocalizedString);
                            }
                            final String _tmpPickupLocalizedString;
                            if (_cursor.isNull(_cursorIndexOfPickupLocalizedString)) {
                                _tmpPickupLocalizedString = null;
                            } else {
                                _tmpPickupLocalizedString = _cursor.getString(_cursorIndexOfPickupLocalizedString);
                            }
                            final boolean _tmpLocationTrackingEnabled;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfLocationTrackingEnabled);
                            _tmpLocationTrackingEnabled = _tmp_9 != 0;
                            final String _tmpProjectAccentColor;
                            if (_cursor.isNull(_cursorIndexOfProjectAccentColor)) {
                                _tmpProjectAccentColor = null;
                            } else {
                                _tmpProjectAccentColor = _cursor.getString(_cursorIndexOfProjectAccentColor);
                            }
                            final String _tmpProjectAccentTextColor;
                            if (_cursor.isNull(_cursorIndexOfProjectAccentTextColor)) {
                                _tmpProjectAccentTextColor = null;
                            } else {
                                _tmpProjectAccentTextColor = _cursor.getString(_cursorIndexOfProjectAccentTextColor);
                            }
                            final String _tmpSpotIdentifier;
                            if (_cursor.isNull(_cursorIndexOfSpotIdentifier)) {
                                _tmpSpotIdentifier = null;
                            } else {
                                _tmpSpotIdentifier = _cursor.getString(_cursorIndexOfSpotIdentifier);
                            }
                            final boolean _tmpSpotIdentifierEntryEnabled;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfSpotIdentifierEntryEnabled);
                            _tmpSpotIdentifierEntryEnabled = _tmp_10 != 0;
                            final InputType _tmpSpotIdentifierInputType;
                            final String _tmp_11;
                            // The input type text is passed straight to the converter with no null
                            // check.
                            _tmp_11 = _cursor.getString(_cursorIndexOfSpotIdentifierInputType);
                            _tmpSpotIdentifierInputType = roomConverters.toInputType(_tmp_11);
                            final boolean _tmpWrongSiteDetectionEnabled;
                            final int _tmp_12;
                            _tmp_12 = _cursor.getInt(_cursorIndexOfWrongSiteDetectionEnabled);
                            _tmpWrongSiteDetectionEnabled = _tmp_12 != 0;
                            final boolean _tmpDistanceFilteringDisabled;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfDistanceFilteringDisabled);
                            _tmpDistanceFilteringDisabled = _tmp_13 != 0;
                            final double _tmpWrongSiteSearchRadius;
                            // Read as a plain double with no null check.
                            _tmpWrongSiteSearchRadius = _cursor.getDouble(_cursorIndexOfWrongSiteSearchRadius);
                            // The wrong-site id is optional and stays null when the column is
                            // NULL.
                            final Integer _tmpWrongSiteId;
                            if (_cursor.isNull(_cursorIndexOfWrongSiteId)) {
                                _tmpWrongSiteId = null;
                            } else {
                                _tmpWrongSiteId = _cursor.getInt(_cursorIndexOfWrongSiteId);
                            }
                            final String _tmpHandoffVehicleLocation;
                            if (_cursor.isNull(_cursorIndexOfHandoffVehicleLocation)) {
                                _tmpHandoffVehicleLocation = null;
                            } else {
                                _tmpHandoffVehicleLocation = _cursor.getString(_cursorIndexOfHandoffVehicleLocation);
                            }
                            // estimatedReadyAt and orderFiredAt are optional Instants.
                            final Instant _tmpEstimatedReadyAt;
                            final String _tmp_14;
                            if (_cursor.isNull(_cursorIndexOfEstimatedReadyAt)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = _cursor.getString(_cursorIndexOfEstimatedReadyAt);
                            }
                            _tmpEstimatedReadyAt = roomConverters.toInstant(_tmp_14);
                            final Instant _tmpOrderFiredAt;
                            final String _tmp_15;
                            if (_cursor.isNull(_cursorIndexOfOrderFiredAt)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.getString(_cursorIndexOfOrderFiredAt);
                            }
                            _tmpOrderFiredAt = roomConverters.toInstant(_tmp_15);
                            final String _tmpLoyaltyProvider;
                            if (_cursor.isNull(_cursorIndexOfLoyaltyProvider)) {
                                _tmpLoyaltyProvider = null;
                            } else {
                                _tmpLoyaltyProvider = _cursor.getString(_cursorIndexOfLoyaltyProvider);
                            }
                            final String _tmpLoyaltyIdentifier;
                            if (_cursor.isNull(_cursorIndexOfLoyaltyIdentifier)) {
                                _tmpLoyaltyIdentifier = null;
                            } else {
                                _tmpLoyaltyIdentifier = _cursor.getString(_cursorIndexOfLoyaltyIdentifier);
                            }
                            final boolean _tmpOrderStatusLiveActivityEnabled;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(_cursorIndexOfOrderStatusLiveActivityEnabled);
                            _tmpOrderStatusLiveActivityEnabled = _tmp_16 != 0;
                            final PickupWindow _tmpPickupWindow;
                            // The window is null only when both start and end are NULL; if exactly
                            // one is stored, for example a start with a NULL end, the null check
                            // on the missing side throws.
                            if (((_cursor.isNull(_cursorIndexOfStart)) && (_cursor.isNull(_cursorIndexOfEnd)))) {
                                _tmpPickupWindow = null;
                            } else {
                                final Instant _tmpStart;
                                final String _tmp_17;
                                if (_cursor.isNull(_cursorIndexOfStart)) {
                                    _tmp_17 = null;
                                } else {
                                    _tmp_17 = _cursor.getString(_cursorIndexOfStart);
                                }
                                _tmpStart = roomConverters.toInstant(_tmp_17);
                                // Once a window exists, both ends are required; a start whose text
                                // the converter maps to null fails the run.
                                if (_tmpStart == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                                }
                                final Instant _tmpEnd;
                                final String _tmp_18;
                                if (_cursor.isNull(_cursorIndexOfEnd)) {
                                    _tmp_18 = null;
                                } else {
                                    _tmp_18 = _cursor.getString(_cursorIndexOfEnd);
                                }
                                _tmpEnd = roomConverters.toInstant(_tmp_18);
                                if (_tmpEnd == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                                }
                                // Built only after both ends have passed their null checks.
                                _tmpPickupWindow = new PickupWindow(_tmpStart,_tmpEnd);
                            }
                            // The Site is always built; its appAuthId and id are read without null
                            // checks.
                            final Site _tmpSite;
                            final String _tmpAppAuthId_1;
                            _tmpAppAuthId_1 = _cursor.getString(_cursorIndexOfAppAuthId_1);
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpPhone;
                            if (_cursor.isNull(_cursorIndexOfPhone)) {
                                _tmpPhone = null;
                            } else {
                                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            }
                            final String _tmpStreetAddress;
                            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
                                _tmpStreetAddress = null;
                            } else {
                                _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
                            }
                            final String _tmpFullAddress;
                            if (_cursor.isNull(_cursorIndexOfFullAddress)) {
                                _tmpFullAddress = null;
                            } else {
                                _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
                            }
                            final String _tmpLocality;
                            if (_cursor.isNull(_cursorIndexOfLocality)) {
                                _tmpLocality = null;
                            } else {
                                _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
                            }
                            final String _tmpRegion;
                            if (_cursor.isNull(_cursorIndexOfRegion)) {
                                _tmpRegion = null;
                            } else {
                                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                            }
                            final String _tmpCountry;
                            if (_cursor.isNull(_cursorIndexOfCountry)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            }
                            final String _tmpPostalCode;
                            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                                _tmpPostalCode = null;
                            } else {
                                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                            }
                            // Site latitude and longitude are kept as nullable strings here,
                            // unlike the geofence coordinates further down, which are read as
                            // doubles.
                            final String _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                            }
                            final String _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                            }
                            final String _tmpCoverPhotoUrl;
                            if (_cursor.isNull(_cursorIndexOfCoverPhotoUrl)) {
                                _tmpCoverPhotoUrl = null;
                            } else {
                                _tmpCoverPhotoUrl = _cursor.getString(_cursorIndexOfCoverPhotoUrl);
                            }
                            final String _tmpIconUrl;
                            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            }
                            final String _tmpInstructions;
                            if (_cursor.isNull(_cursorIndexOfInstructions)) {
                                _tmpInstructions = null;
                            } else {
                                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpPartnerIdentifier_1;
                            if (_cursor.isNull(_cursorIndexOfPartnerIdentifier_1)) {
                                _tmpPartnerIdentifier_1 = null;
                            } else {
                                _tmpPartnerIdentifier_1 = _cursor.getString(_cursorIndexOfPartnerIdentifier_1);
                            }
                            final double _tmpWrongSiteArrivalRadius;
                            // Wrong-site arrival radius, operational status and prearrival seconds
                            // are read without null checks.
                            _tmpWrongSiteArrivalRadius = _cursor.getDouble(_cursorIndexOfWrongSiteArrivalRadius);
                            final String _tmpOperationalStatus;
                            _tmpOperationalStatus = _cursor.getString(_cursorIndexOfOperationalStatus);
                            final int _tmpPrearrivalSeconds;
                            _tmpPrearrivalSeconds = _cursor.getInt(_cursorIndexOfPrearrivalSeconds);
                            final PickupConfig _tmpPickupConfig;
                            final String _tmp_19;
                            // The pickup config text goes straight to the converter, which builds
                            // the PickupConfig.
                            _tmp_19 = _cursor.getString(_cursorIndexOfPickupConfig);
                            _tmpPickupConfig = roomConverters.toPickupConfig(_tmp_19);
                            // distanceMeters is optional and stays null when the column is NULL.
                            final Integer _tmpDistanceMeters;
                            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
                                _tmpDistanceMeters = null;
                            } else {
                                _tmpDistanceMeters = _cursor.getInt(_cursorIndexOfDistanceMeters);
                            }
                            final CircularRegion _tmpGeofence;
                            // The geofence is null only when all three columns are NULL; if any of
                            // them holds a value, a CircularRegion is built from all three reads.
                            if (((_cursor.isNull(_cursorIndexOfLatitude_1)) && (_cursor.isNull(_cursorIndexOfLongitude_1)) && (_cursor.isNull(_cursorIndexOfRadius)))) {
                                _tmpGeofence = null;
                            } else {
                                final double _tmpLatitude_1;
                                _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                                final double _tmpLongitude_1;
                                _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                                final float _tmpRadius;
                                // The radius is read as a float to match the CircularRegion
                                // constructor.
                                _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
                                _tmpGeofence = new CircularRegion(_tmpLatitude_1,_tmpLongitude_1,_tmpRadius);
                            }
                            // The argument order must follow the Site constructor exactly; a swap
                            // of two string fields would compile and silently mix them up.
                            _tmpSite = new Site(_tmpAppAuthId_1,_tmpId_1,_tmpName,_tmpPhone,_tmpStreetAddress,_tmpFullAddress,_tmpLocality,_tmpRegion,_tmpCountry,_tmpPostalCode,_tmpLatitude,_tmpLongitude,_tmpCoverPhotoUrl,_tmpIconUrl,_tmpInstructions,_tmpDescription,_tmpPartnerIdentifier_1,_tmpGeofence,_tmpWrongSiteArrivalRadius,_tmpOperationalStatus,_tmpPrearrivalSeconds,_tmpPickupConfig,_tmpDistanceMeters);
                            final CustomerInfo _tmpCustomer;
                            final String _tmpName_1;
                            // Customer name, car type, color and license plate are read without
                            // null checks; only the phone is optional.
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                            final String _tmpPhone_1;
                            if (_cursor.isNull(_cursorIndexOfPhone_1)) {
                                _tmpPhone_1 = null;
                            } else {
                                _tmpPhone_1 = _cursor.getString(_cursorIndexOfPhone_1);
                            }
                            final String _tmpType_1;
                            _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                            final String _tmpColor;
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                            final String _tmpLicensePlate;
                            _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
                            _tmpCustomer = new CustomerInfo(_tmpName_1,_tmpPhone_1,_tmpType_1,_tmpColor,_tmpLicensePlate);
                            // As with Site, this long argument list must stay in constructor
                            // order, since many neighbours share the type String or boolean.
                            _tmpOrder = new Order(_tmpAppAuthId,_tmpId,_tmpType,_tmpCreatedAt,_tmpArrivedAt,_tmpUpdatedAt,_tmpRedeemedAt,_tmpCustomerState,_tmpState,_tmpEtaAt,_tmpDisplayName,_tmpDisplayDetail,_tmpPartnerIdentifier,_tmpPartnerIdentifierForCustomer,_tmpPartnerIdentifierForCrew,_tmpRedemptionCode,_tmpCustomerId,_tmpPickupWindow,_tmpPickupType,_tmpSite,_tmpCustomer,_tmpCustomerRatingValue,_tmpCustomerRatingComments,_tmpPushToken,_tmpAlwaysShowVehicleInfoFields,_tmpCustomerNameEditingEnabled,_tmpPickupTypeSelectionEnabled,_tmpRequireVehicleInfoIfVisible,_tmpCurbsideLocalizedString,_tmpPickupLocalizedString,_tmpLocationTrackingEnabled,_tmpProjectAccentColor,_tmpProjectAccentTextColor,_tmpSpotIdentifier,_tmpSpotIdentifierEntryEnabled,_tmpSpotIdentifierInputType,_tmpWrongSiteDetectionEnabled,_tmpDistanceFilteringDisabled,_tmpWrongSiteSearchRadius,_tmpWrongSiteId,_tmpHandoffVehicleLocation,_tmpEstimatedReadyAt,_tmpOrderFiredAt,_tmpLoyaltyProvider,_tmpLoyaltyIdentifier,_tmpOrderStatusLiveActivityEnabled);
                            final long _tmpKey_1;
                            // Same long key as in the first pass, so this lookup finds the list
                            // filled by fetchRelationshipBeaconRegions.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            // Every order id was seeded in the first pass, so an order with no
                            // regions gets its empty list here rather than nothing.
                            final ArrayList<BeaconRegion> _tmpBeaconRegionsCollection = (ArrayList<BeaconRegion>) _collectionBeaconRegions.b(_tmpKey_1);
                            _item = new OrderAndBeaconRegions();
                            _item.order = _tmpOrder;
                            // The order and its region list are attached to the pair before it is
                            // added to the result.
                            _item.setBeaconRegions(_tmpBeaconRegionsCollection);
                            _result.add(_item);
                        }
                        // Marked successful only after every row has mapped; an exception in any
                        // row skips this, and endTransaction then rolls back.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before the transaction ends, since the inner
                        // finally runs first.
                        _cursor.close();
                    }
                } finally {
                    // Always ends the transaction begun above, whether the run returned or threw.
                    db.endTransaction();
                }
            }
        });
    }

    // Fills the lists in _map with the beacon regions whose order_id is one of its keys, querying
    // in batches when there are many keys; rows for keys not in _map are ignored.
    private void fetchRelationshipBeaconRegions(final q_2 _map) {
        // With no keys there is nothing to load, and an empty IN list would also be invalid SQL.
        if (_map.d()) {
            return;
        }
        // More than 999 keys are split so no single statement binds more than 999 arguments.
        if (_map.h() > 999) {
            // Query the keys in chunks of at most 999 per statement
            final q_2 _tmpInnerMap = new q_2(999);
            // _tmpIndex counts entries in the current batch; _mapIndex walks all of _map.
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.h();
            while (_mapIndex < _limit) {
                // Each step feeds _tmpInnerMap one entry of _map, so region rows loaded for a
                // batch end up in the lists the caller reads back.
                _tmpInnerMap.f(_map.e(_mapIndex), _map.i(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch is loaded at once and _tmpIndex goes back to 0. Example: 2500 keys
                // give batches of 999, 999, then 502 handled after the loop.
                if (_tmpIndex == 999) {
                    __fetchRelationshipBeaconRegions(_tmpInnerMap);
                    _tmpInnerMap.a();
                    _tmpIndex = 0;
                }
            }
            // Loads the last partial batch; when the key count is an exact multiple of 999,
            // _tmpIndex is 0 here and nothing more is queried.
            if (_tmpIndex > 0) {
                __fetchRelationshipBeaconRegions(_tmpInnerMap);
            }
            // Returns without falling through to the single-statement path below, which would bind
            // every key at once.
            return;
        }
        // Explicit column list, so the cursor positions are fixed at 0 to 4 and can be used
        // without name lookups further down.
        final StringBuilder _stringBuilder = z_2.m("SELECT `uuid`,`major`,`minor`,`order_id`,`id` FROM `beacon_regions` WHERE `order_id` IN (");
        final int _inputSize = _map.h();
        u0_2.n(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key; the IN clause above is built for _inputSize, the same count the
        // loop below binds.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.c(_argCount, _sql);
        int _argIndex = 1;
        // Keys are bound in map order starting at argument 1, matching the placeholders in the IN
        // list.
        for (int i = 0; i < _map.h(); i++) {
            final long _item = _map.e(i);
            _stmt.t0(_argIndex, _item);
            _argIndex++;
        }
        // No cancellation or extra options; this runs inside whatever transaction the caller
        // holds, such as the one in getOrderAndBeaconRegions.
        final Cursor _cursor = u_2.v(db, _stmt, false);
        try {
            // The order_id position is found so each row can be matched to its key; a result
            // lookup of -1 means no such column, and nothing is attached.
            final int _itemKeyIndex = d_2.x(_cursor, "order_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions follow the SELECT column list above; reordering that list without
            // changing these would read the wrong columns.
            final int _cursorIndexOfUuid = 0;
            final int _cursorIndexOfMajor = 1;
            final int _cursorIndexOfMinor = 2;
            final int _cursorIndexOfOrderId = 3;
            final int _cursorIndexOfId = 4;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Looks up the list for this row's order_id; a key not in _map gives no list.
                final ArrayList<BeaconRegion> _tmpRelation = (ArrayList<BeaconRegion>) _map.b(_tmpKey);
                // Rows whose order has no list are skipped rather than failing.
                if (_tmpRelation != null) {
                    final UUID _tmpUuid;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfUuid)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfUuid);
                    }
                    _tmpUuid = roomConverters.fromString(_tmp);
                    // A NULL or unconvertible uuid fails the whole load, and with it the run that
                    // called this method.
                    if (_tmpUuid == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    final Integer _tmpMajor;
                    if (_cursor.isNull(_cursorIndexOfMajor)) {
                        _tmpMajor = null;
                    } else {
                        _tmpMajor = _cursor.getInt(_cursorIndexOfMajor);
                    }
                    final Integer _tmpMinor;
                    if (_cursor.isNull(_cursorIndexOfMinor)) {
                        _tmpMinor = null;
                    } else {
                        _tmpMinor = _cursor.getInt(_cursorIndexOfMinor);
                    }
                    final int _tmpOrderId;
                    _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                    // Built the same way as in the other reads, with id set after construction.
                    final BeaconRegion _item_1 = new BeaconRegion(_tmpUuid,_tmpMajor,_tmpMinor,_tmpOrderId);
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item_1.setId(_tmpId);
                    // Appends to the caller's list in cursor order, so the regions of one order
                    // keep the order the query returned.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Only the cursor is closed here; the one-off query is not kept for reuse.
            _cursor.close();
        }
    }

    // Reports that no converter has to be supplied from outside, since roomConverters is created
    // directly in this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Batch helper used by the chunking loop in fetchRelationshipBeaconRegions; each batch has at
    // most 999 keys, so the recursive call takes the single-statement path, and the returned value
    // is not used by that caller.
    private a0_2 __fetchRelationshipBeaconRegions(final q_2 _map) {
        fetchRelationshipBeaconRegions(_map);
        return a0_2.a;
    }
}
