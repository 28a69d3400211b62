/*
 * Marker interface with no members, which CampaignDaoImpl implements.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

public interface CampaignDao {
}
