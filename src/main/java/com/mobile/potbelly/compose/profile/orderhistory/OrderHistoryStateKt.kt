/*
 * Status strings that StatusPill.fromValue matches exactly, case-sensitively, to pick a pill.
 */
package com.mobile.potbelly.compose.profile.orderhistory

/**
 * Constants for Order Status
 */
const val ORDER_STATUS_IN_PROGRESS = "In Progress"
const val ORDER_STATUS_SCHEDULED = "Scheduled"
const val ORDER_STATUS_COMPLETED = "Completed"
const val ORDER_STATUS_CANCELLED = "Cancelled"
