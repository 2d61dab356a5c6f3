package com.cyvenix.historynote;

public final class R {
    public static final class array {
        public static final int order=0x7f070000;
    }
    public static final class attr {
        public static final int adEventListenerClass=0x7f01000a;
        public static final int adInterval=0x7f010003;
        public static final int animation=0x7f010004;
        public static final int bgColor=0x7f01000e;
        public static final int defaultAdClickThru=0x7f010008;
        public static final int defaultAdImage=0x7f010007;
        public static final int displayMode=0x7f010002;
        public static final int mediaType=0x7f010001;
        public static final int placement=0x7f010000;
        public static final int publisherId=0x7f010006;
        public static final int renderAdOnCreate=0x7f01000c;
        public static final int requestMode=0x7f01000d;
        public static final int testMode=0x7f01000b;
        public static final int textColor=0x7f01000f;
        public static final int section=0x7f010009;
        public static final int siteId=0x7f010005;
    }
    public static final class color {
        public static final int black=0x7f060001;
        public static final int trans=0x7f060002;
        public static final int white=0x7f060000;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int address_book=0x7f020001;
        public static final int androidmarker=0x7f020002;
        public static final int antivirus=0x7f020003;
        public static final int apps=0x7f020004;
        public static final int awe_bg=0x7f020005;
        public static final int awe_glow=0x7f020006;
        public static final int awe_icon_history1_02=0x7f020007;
        public static final int b=0x7f020008;
        public static final int background=0x7f020009;
        public static final int bg2=0x7f02000a;
        public static final int bg3=0x7f02000b;
        public static final int bitcomet=0x7f02000c;
        public static final int blue=0x7f02000d;
        public static final int box=0x7f02000e;
        public static final int brownbg=0x7f02000f;
        public static final int bug=0x7f020010;
        public static final int burn=0x7f020011;
        public static final int buy=0x7f020012;
        public static final int c=0x7f020013;
        public static final int c1=0x7f020014;
        public static final int c2=0x7f020015;
        public static final int c3=0x7f020016;
        public static final int c4=0x7f020017;
        public static final int c5=0x7f020018;
        public static final int choc=0x7f020019;
        public static final int delete=0x7f02001a;
        public static final int email=0x7f02001b;
        public static final int et_image=0x7f02001c;
        public static final int followtwitter=0x7f02001d;
        public static final int green=0x7f02001e;
        public static final int home=0x7f02001f;
        public static final int homebg=0x7f020020;
        public static final int icon=0x7f020021;
        public static final int icon_03=0x7f020022;
        public static final int icon_06=0x7f020023;
        public static final int icon_09=0x7f020024;
        public static final int icon_0dwn=0x7f020025;
        public static final int icon_1=0x7f020026;
        public static final int icon_12=0x7f020027;
        public static final int icon_add_note=0x7f020028;
        public static final int icon_addfolder=0x7f020029;
        public static final int icon_alarm=0x7f02002a;
        public static final int icon_back=0x7f02002b;
        public static final int icon_cam=0x7f02002c;
        public static final int icon_del_note=0x7f02002d;
        public static final int icon_dlt=0x7f02002e;
        public static final int icon_dlt_folder=0x7f02002f;
        public static final int icon_edit_note=0x7f020030;
        public static final int icon_editf=0x7f020031;
        public static final int icon_font=0x7f020032;
        public static final int icon_note=0x7f020033;
        public static final int icon_read=0x7f020034;
        public static final int icon_save=0x7f020035;
        public static final int icon_theme=0x7f020036;
        public static final int icon_writee=0x7f020037;
        public static final int image_next=0x7f020038;
        public static final int image_pre=0x7f020039;
        public static final int img_0803_03=0x7f02003a;
        public static final int img_0803_06=0x7f02003b;
        public static final int img_0803_08=0x7f02003c;
        public static final int img_alarm=0x7f02003d;
        public static final int lakers=0x7f02003e;
        public static final int love=0x7f02003f;
        public static final int mob4=0x7f020040;
        public static final int mob4image=0x7f020041;
        public static final int notes=0x7f020042;
        public static final int pixel=0x7f020043;
        public static final int s0=0x7f020044;
        public static final int s1=0x7f020045;
        public static final int s2=0x7f020046;
        public static final int s3=0x7f020047;
        public static final int similarapp=0x7f020048;
        public static final int sms=0x7f020049;
        public static final int spongebob=0x7f02004a;
        public static final int star=0x7f02004b;
        public static final int star2=0x7f02004c;
        public static final int star3=0x7f02004d;
        public static final int wht50=0x7f02004e;
    }
    public static final class id {
        public static final int AbsoluteLayout01=0x7f080047;
        public static final int DatePicker01=0x7f08001b;
        public static final int FrameLayout01=0x7f080007;
        public static final int FrameLayout02=0x7f080004;
        public static final int FrameLayout03=0x7f08004c;
        public static final int ImageView01=0x7f080048;
        public static final int ImageView02=0x7f080005;
        public static final int ImageView04=0x7f080014;
        public static final int LinearLayout01=0x7f080000;
        public static final int LinearLayout02=0x7f080001;
        public static final int LinearLayout03=0x7f08002c;
        public static final int LinearLayout04=0x7f080029;
        public static final int ListView01=0x7f08004b;
        public static final int QWAd=0x7f08004d;
        public static final int ScrollView001=0x7f08001d;
        public static final int ScrollView01=0x7f080006;
        public static final int ScrollView02=0x7f080035;
        public static final int Spinner01=0x7f080057;
        public static final int TextView01=0x7f080019;
        public static final int TextView02=0x7f08000c;
        public static final int TextView04=0x7f08000f;
        public static final int TextView05=0x7f080012;
        public static final int TextView06=0x7f080016;
        public static final int TextView07=0x7f080002;
        public static final int TimePicker01=0x7f08001c;
        public static final int ToggleButton01=0x7f080017;
        public static final int bg_image=0x7f080013;
        public static final int btnAlarm=0x7f080032;
        public static final int btnBack=0x7f080020;
        public static final int btnCreateFolders=0x7f08004a;
        public static final int btnDelete=0x7f080023;
        public static final int btnFonts=0x7f08002f;
        public static final int btnReadMode=0x7f08002e;
        public static final int btnSave=0x7f080022;
        public static final int btnSnap=0x7f080030;
        public static final int btnTheme=0x7f080031;
        public static final int btnTweet=0x7f08005c;
        public static final int btn_cancel=0x7f08003f;
        public static final int btn_list=0x7f080056;
        public static final int btn_save=0x7f080009;
        public static final int btn_thumbnail=0x7f080055;
        public static final int edit_title=0x7f08000d;
        public static final int edtNotes=0x7f08002a;
        public static final int edtTitle=0x7f080021;
        public static final int edt_name=0x7f080058;
        public static final int fly=0x7f08005a;
        public static final int flyNote=0x7f08004e;
        public static final int frame_btn=0x7f080008;
        public static final int frame_color=0x7f080011;
        public static final int frame_data=0x7f08000a;
        public static final int frame_icon=0x7f08000e;
        public static final int frame_name=0x7f080018;
        public static final int frame_password=0x7f080015;
        public static final int frame_title=0x7f08000b;
        public static final int icon_image=0x7f080010;
        public static final int imgNewNote=0x7f080051;
        public static final int imgStars=0x7f080026;
        public static final int img_alarm=0x7f080041;
        public static final int img_enter=0x7f080040;
        public static final int img_icon=0x7f080050;
        public static final int img_prio=0x7f080045;
        public static final int img_sign=0x7f080042;
        public static final int layout_root=0x7f08001a;
        public static final int lstSelect=0x7f080003;
        public static final int ly=0x7f080059;
        public static final int lyt=0x7f08001e;
        public static final int lytDetails=0x7f080024;
        public static final int lytFontSelect=0x7f080033;
        public static final int lytFonts=0x7f080036;
        public static final int lytLang=0x7f080052;
        public static final int lytTitle=0x7f08001f;
        public static final int password=0x7f08005e;
        public static final int sampleText=0x7f080034;
        public static final int snapTaken=0x7f08002d;
        public static final int txtDateDisplay=0x7f080027;
        public static final int txtDeleteFolder=0x7f080054;
        public static final int txtEditFolder=0x7f080053;
        public static final int txtFolderName=0x7f080025;
        public static final int txtFont=0x7f080037;
        public static final int txtFont2=0x7f080038;
        public static final int txtFont3=0x7f080039;
        public static final int txtFont4=0x7f08003a;
        public static final int txtFont5=0x7f08003b;
        public static final int txtFont6=0x7f08003c;
        public static final int txtFont7=0x7f08003d;
        public static final int txtNewNote=0x7f080049;
        public static final int txtReadMode=0x7f08002b;
        public static final int txtShowFolderTitle=0x7f08003e;
        public static final int txtTimeDisplay=0x7f080028;
        public static final int txtTitle=0x7f080046;
        public static final int txt_header=0x7f08004f;
        public static final int txt_name=0x7f080043;
        public static final int txt_time=0x7f080044;
        public static final int username=0x7f08005d;
        public static final int varify_password=0x7f08005b;
    }
    public static final class layout {
        public static final int color=0x7f030000;
        public static final int color_row=0x7f030001;
        public static final int create_folder=0x7f030002;
        public static final int datetime=0x7f030003;
        public static final int edit=0x7f030004;
        public static final int folder=0x7f030005;
        public static final int folder_row=0x7f030006;
        public static final int folderedit=0x7f030007;
        public static final int icon=0x7f030008;
        public static final int icon_row=0x7f030009;
        public static final int list_row=0x7f03000a;
        public static final int main=0x7f03000b;
        public static final int mynotes=0x7f03000c;
        public static final int password_save=0x7f03000d;
        public static final int row=0x7f03000e;
        public static final int row2=0x7f03000f;
        public static final int themelist=0x7f030010;
        public static final int trow=0x7f030011;
        public static final int twittapp=0x7f030013;
        public static final int verify=0x7f030012;
    }
    public static final class raw {
        public static final int alarm=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int spinner=0x7f050002;
        public static final int title=0x7f050000;
    }
    public static final class styleable {
        public static final int QWAdView_adEventListenerClass=10;
        public static final int QWAdView_adInterval=3;
        public static final int QWAdView_animation=4;
        public static final int QWAdView_bgColor=14;
        public static final int QWAdView_defaultAdClickThru=8;
        public static final int QWAdView_defaultAdImage=7;
        public static final int QWAdView_displayMode=2;
        public static final int QWAdView_mediaType=1;
        public static final int QWAdView_placement=0;
        public static final int QWAdView_publisherId=6;
        public static final int QWAdView_renderAdOnCreate=12;
        public static final int QWAdView_requestMode=13;
        public static final int QWAdView_section=9;
        public static final int QWAdView_siteId=5;
        public static final int QWAdView_testMode=11;
        public static final int QWAdView_textColor=15;
        public static final int[] QWAdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
    }
}
