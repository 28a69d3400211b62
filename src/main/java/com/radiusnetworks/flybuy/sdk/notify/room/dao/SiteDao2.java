package com.radiusnetworks.flybuy.sdk.notify.room.dao;

/**
 * Declares no members. SiteDaoImpl implements it and SiteInsertContinuation holds one.
 */
public interface SiteDao2 {
}
