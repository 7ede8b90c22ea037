package com.sg.brironor.Mndjad;

public final class R {

	public static final class drawable {
		public static final int chahao = 0x7f020000;
		public static final int close = 0x7f020001;
		public static final int close01 = 0x7f020002;
	}

	public static final class id {
		public static final int center = 0x7f070005;
		public static final int close = 0x7f070002;
		public static final int down = 0x7f070001;
		public static final int jump = 0x7f070004;
		public static final int jump1 = 0x7f070000;
		public static final int jump3 = 0x7f070003;
	}

	public static final class layout {
		public static final int closeview_oppo = 0x7f030000;
		public static final int closeview_other = 0x7f030001;
		public static final int closeview_vivo = 0x7f030002;
		public static final int closeview_xiaomi = 0x7f030003;
	}
}
