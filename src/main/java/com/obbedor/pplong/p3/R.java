package com.obbedor.pplong.p3;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int icon = 0x7f020000;
		public static final int next = 0x7f020001;
		public static final int splash = 0x7f020002;
	}

	public static final class id {
		public static final int dialog = 0x7f060002;
		public static final int dialognum = 0x7f060005;
		public static final int ll_splash = 0x7f060000;
		public static final int next = 0x7f060001;
		public static final int num = 0x7f060006;
		public static final int paycode = 0x7f060004;
		public static final int textView1 = 0x7f060003;

		public static final int billing = 0x7f060007;
		public static final int billingNext = 0x7f060009;
		public static final int clean = 0x7f06000b;
		public static final int query = 0x7f060008;
		public static final int unsub = 0x7f06000a;
	}

	public static final class layout {
		public static final int activitysplash = 0x7f030000;
		public static final int dialog = 0x7f030001;
		public static final int dialognum = 0x7f030002;
		public static final int main = 0x7f030003;
	}

	public static final class string {
		public static final int app_name = 0x7f040000;
		public static final int billing = 0x7f040001;
		public static final int query = 0X7F040002;
		public static final int unsub = 0X7F040003;
		public static final int queryText = 0X7F040006;
		public static final int unsubText = 0X7F040005;
		public static final int billingText = 0X7F040004;
		public static final int unsubintro = 0X7F040008;
		public static final int queryintro = 0X7F040009;
		public static final int clean = 0X7F04000A;
		public static final int billingintro = 0X7F040007;
		public static final int billingNextText = 0X7F04000B;
		public static final int billingNext = 0X7F04000C;
		public static final int billingNextintro = 0X7F04000D;
	}

	public static final class style {
		public static final int Theme_UPPay = 0x7f050000;
	}
}
