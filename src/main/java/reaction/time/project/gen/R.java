package reaction.time.project.gen;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bbg=0x7f020000;
        public static final int bghelp=0x7f020001;
        public static final int box=0x7f020002;
        public static final int box1=0x7f020003;
        public static final int but=0x7f020004;
        public static final int but1=0x7f020005;
        public static final int butp=0x7f020006;
        public static final int help1=0x7f020007;
        public static final int help2=0x7f020008;
        public static final int help3=0x7f020009;
        public static final int help4=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int ic_launcher_re=0x7f02000c;
        public static final int restart=0x7f02000d;
        public static final int restart1=0x7f02000e;
        public static final int restartp=0x7f02000f;
        public static final int test=0x7f020010;
        public static final int test1=0x7f020011;
    }
    public static final class id {
        public static final int adm=0x7f060011;
        public static final int b1=0x7f060039;
        public static final int b2=0x7f06003a;
        public static final int b3=0x7f06003b;
        public static final int b4=0x7f06003c;
        public static final int b5=0x7f06002f;
        public static final int b6=0x7f060030;
        public static final int b7=0x7f060031;
        public static final int b8=0x7f060032;
        public static final int bB1=0x7f060023;
        public static final int bB2=0x7f060024;
        public static final int bB3=0x7f060025;
        public static final int bB4=0x7f060026;
        public static final int bC1=0x7f06001f;
        public static final int bC2=0x7f060020;
        public static final int bC3=0x7f060021;
        public static final int bC4=0x7f060022;
        public static final int bExt=0x7f060019;
        public static final int bExtHp=0x7f060001;
        public static final int bGlobal=0x7f06001a;
        public static final int bHELP=0x7f06000e;
        public static final int bHS=0x7f06000c;
        public static final int bNxt=0x7f060027;
        public static final int bNxtHp=0x7f060002;
        public static final int bRef=0x7f06001c;
        public static final int bRestart=0x7f060028;
        public static final int bSND=0x7f06000d;
        public static final int bStart=0x7f06000b;
        public static final int bextTop=0x7f06004a;
        public static final int chrono=0x7f060029;
        public static final int chronoG=0x7f06001d;
        public static final int rlhelp=0x7f060000;
        public static final int textView1=0x7f060009;
        public static final int textView2=0x7f06000a;
        public static final int tvCom=0x7f060016;
        public static final int tvD=0x7f060003;
        public static final int tvDRE=0x7f060013;
        public static final int tvDtMain=0x7f060007;
        public static final int tvDtmenu=0x7f060010;
        public static final int tvDtop=0x7f06003e;
        public static final int tvG1=0x7f060034;
        public static final int tvG2=0x7f060035;
        public static final int tvG3=0x7f060036;
        public static final int tvG4=0x7f060037;
        public static final int tvL1=0x7f060033;
        public static final int tvL3=0x7f060038;
        public static final int tvM=0x7f06002a;
        public static final int tvMA1=0x7f06002b;
        public static final int tvMA2=0x7f06002c;
        public static final int tvMA3=0x7f06002d;
        public static final int tvMA4=0x7f06002e;
        public static final int tvPro=0x7f060015;
        public static final int tvRE=0x7f060014;
        public static final int tvRT=0x7f060017;
        public static final int tvS1=0x7f060045;
        public static final int tvS2=0x7f060046;
        public static final int tvS3=0x7f060047;
        public static final int tvS4=0x7f060048;
        public static final int tvS5=0x7f060049;
        public static final int tvSC=0x7f060018;
        public static final int tvT1=0x7f060040;
        public static final int tvT2=0x7f060041;
        public static final int tvT3=0x7f060042;
        public static final int tvT4=0x7f060043;
        public static final int tvT5=0x7f060044;
        public static final int tvTHmain=0x7f060006;
        public static final int tvTh=0x7f06001b;
        public static final int tvThHs=0x7f06003d;
        public static final int tvThRe=0x7f060012;
        public static final int tvThmenu=0x7f06000f;
        public static final int tvThought=0x7f060004;
        public static final int tvW=0x7f060005;
        public static final int tvWel=0x7f060008;
        public static final int tvtest1=0x7f06001e;
        public static final int tvtop5=0x7f06003f;
    }
    public static final class layout {
        public static final int helpst=0x7f030000;
        public static final int main=0x7f030001;
        public static final int menu=0x7f030002;
        public static final int result=0x7f030003;
        public static final int test=0x7f030004;
        public static final int testrt=0x7f030005;
        public static final int topper=0x7f030006;
    }
    public static final class raw {
        public static final int alam=0x7f040000;
        public static final int beep=0x7f040001;
        public static final int clck=0x7f040002;
        public static final int clk=0x7f040003;
        public static final int pf=0x7f040004;
        public static final int sw=0x7f040005;
    }
    public static final class string {
        public static final int app_name=0x7f050002;
        public static final int customfont=0x7f050000;
        public static final int hello=0x7f050001;
    }
}
