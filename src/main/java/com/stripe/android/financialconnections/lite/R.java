package com.stripe.android.financialconnections.lite;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int stripe_bottom_sheet_background = 2131231255;

        private drawable() {
        }
    }

    public static final class id {
        public static int progressBar = 2131428124;
        public static int webView = 2131428387;

        private id() {
        }
    }

    public static final class layout {
        public static int stripe_activity_lite = 2131624121;

        private layout() {
        }
    }

    public static final class string {
        public static int stripe_fc_lite_exit_cancel = 2132018503;
        public static int stripe_fc_lite_exit_confirm = 2132018504;
        public static int stripe_fc_lite_exit_message = 2132018505;
        public static int stripe_fc_lite_exit_title = 2132018506;

        private string() {
        }
    }

    public static final class style {
        public static int StripeBottomSheetActivityTheme = 2132083354;

        private style() {
        }
    }

    public static final class color {
        public static int stripe_financial_connections = 2131101324;
        public static int stripe_link = 2131101326;

        private color() {
        }
    }
}
