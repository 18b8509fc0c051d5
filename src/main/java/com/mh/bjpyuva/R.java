package com.mh.bjpyuva;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int Taluka = 0x7f030000;

    public static int blood = 0x7f030001;

    public static int categories = 0x7f030002;

    public static int ticketList = 0x7f030003;

    public static int villageList1 = 0x7f030004;

    public static int villageList2 = 0x7f030005;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f060021;

    public static int chipClose = 0x7f060030;

    public static int chipProgress = 0x7f060031;

    public static int chipReject = 0x7f060032;

    public static int chipSubmitted = 0x7f060033;

    public static int dark_black = 0x7f060034;

    public static int descriptionTxt = 0x7f060035;

    public static int descriptionTxt50 = 0x7f060036;

    public static int ic_launcher_background = 0x7f060067;

    public static int mandalBg = 0x7f06021b;

    public static int purple_200 = 0x7f060301;

    public static int purple_500 = 0x7f060302;

    public static int purple_700 = 0x7f060303;

    public static int teal_200 = 0x7f060310;

    public static int teal_700 = 0x7f060311;

    public static int txtBlack = 0x7f060314;

    public static int white = 0x7f06032e;
  }

  public static final class drawable {
    private drawable() {}

    public static int add_photo = 0x7f080077;

    public static int attachment_ic = 0x7f080078;

    public static int gray_round_corners = 0x7f080088;

    public static int green_check = 0x7f080089;

    public static int ic_calender_24 = 0x7f08008b;

    public static int ic_delete = 0x7f080094;

    public static int ic_right = 0x7f08009d;

    public static int ic_right_arrow_24 = 0x7f08009e;

    public static int placeholder_24 = 0x7f0800e9;

    public static int spalsh1 = 0x7f0800ea;

    public static int splash_bg = 0x7f0800eb;
  }

  public static final class id {
    private id() {}

    public static int OTPFragment = 0x7f090008;

    public static int action_mobileNumberFragment_to_OTPFragment = 0x7f090042;

    public static int add = 0x7f090049;

    public static int addMember = 0x7f09004a;

    public static int addMemberAfter = 0x7f09004b;

    public static int address = 0x7f09004c;

    public static int addressEdit = 0x7f09004d;

    public static int adhyakshaNameTxt = 0x7f09004e;

    public static int adhyakshaRegNo = 0x7f09004f;

    public static int appBarLayout = 0x7f09005a;

    public static int attachment = 0x7f09005e;

    public static int attachmentLayout = 0x7f09005f;

    public static int bDate = 0x7f090064;

    public static int bDateText = 0x7f090065;

    public static int bloodGrp = 0x7f09006c;

    public static int bloodGrpName = 0x7f09006d;

    public static int boothNo = 0x7f09006e;

    public static int btn = 0x7f090074;

    public static int button = 0x7f090075;

    public static int categoryInput = 0x7f09007b;

    public static int categoryName = 0x7f09007c;

    public static int changeNo = 0x7f090085;

    public static int checkingProgress = 0x7f090088;

    public static int close = 0x7f09008f;

    public static int commentList = 0x7f090093;

    public static int commentText = 0x7f090094;

    public static int complaintBtn = 0x7f090095;

    public static int container = 0x7f090099;

    public static int currentDesignation = 0x7f0900a4;

    public static int deleteItem = 0x7f0900af;

    public static int designation = 0x7f0900b7;

    public static int details = 0x7f0900b8;

    public static int dob = 0x7f0900c1;

    public static int dobEdit = 0x7f0900c2;

    public static int editProfile = 0x7f0900d1;

    public static int educationInput = 0x7f0900d4;

    public static int emailInput = 0x7f0900d6;

    public static int emptyView = 0x7f0900d8;

    public static int facebookUrl = 0x7f0900e1;

    public static int facebookUrlCheck = 0x7f0900e2;

    public static int grampanchayatWardNo = 0x7f0900f7;

    public static int imageBtn = 0x7f09010a;

    public static int imageName = 0x7f09010b;

    public static int imageNameLayout = 0x7f09010c;

    public static int inProgress = 0x7f090113;

    public static int inSubmitted = 0x7f090114;

    public static int infoText = 0x7f090118;

    public static int instaCheck = 0x7f090119;

    public static int instagramUrl = 0x7f09011a;

    public static int linearLayout = 0x7f09012d;

    public static int logo = 0x7f090131;

    public static int logout = 0x7f090132;

    public static int main = 0x7f090135;

    public static int memberList = 0x7f09014f;

    public static int memberList1 = 0x7f090150;

    public static int message = 0x7f090153;

    public static int middleName = 0x7f090155;

    public static int mobileNo = 0x7f090158;

    public static int mobileNumberFragment = 0x7f090159;

    public static int msg = 0x7f090161;

    public static int name = 0x7f09017a;

    public static int nameTxt = 0x7f09017b;

    public static int nav_graph = 0x7f09017d;

    public static int nav_host_fragment = 0x7f09017e;

    public static int notice = 0x7f09018f;

    public static int otpView = 0x7f0901a4;

    public static int pager = 0x7f0901a9;

    public static int photoLabel = 0x7f0901b4;

    public static int profileBtn = 0x7f0901b9;

    public static int profilePic = 0x7f0901ba;

    public static int progressBar = 0x7f0901bb;

    public static int registerComplaint = 0x7f0901c2;

    public static int remove = 0x7f0901c3;

    public static int rightIcon = 0x7f0901c7;

    public static int sameWhatUpNo = 0x7f0901cf;

    public static int scroll = 0x7f0901d6;

    public static int scrollView = 0x7f0901d9;

    public static int scrollable = 0x7f0901da;

    public static int sendOTP = 0x7f0901e8;

    public static int sendOTPTxt = 0x7f0901e9;

    public static int startScreenFragment = 0x7f09020a;

    public static int stateLayout = 0x7f09020d;

    public static int status = 0x7f090213;

    public static int submit = 0x7f090217;

    public static int surnameName = 0x7f09021a;

    public static int swipeRefresh = 0x7f09021b;

    public static int tabLayout = 0x7f09021c;

    public static int talukaName = 0x7f09022b;

    public static int talukaNameEdit = 0x7f09022c;

    public static int textView = 0x7f090234;

    public static int ticketCategory = 0x7f090241;

    public static int ticketDes = 0x7f090242;

    public static int ticketDesText = 0x7f090243;

    public static int ticketDetails = 0x7f090244;

    public static int ticketList = 0x7f090245;

    public static int ticketNo = 0x7f090246;

    public static int ticketTime = 0x7f090247;

    public static int timeOut = 0x7f090249;

    public static int toolBar = 0x7f09024e;

    public static int twitterCheck = 0x7f09025f;

    public static int twitterUrl = 0x7f090260;

    public static int userName = 0x7f090269;

    public static int verifyOtp = 0x7f09026a;

    public static int villageName = 0x7f090273;

    public static int villageNameEdit = 0x7f090274;

    public static int whatAppsNo = 0x7f090278;

    public static int yuvaNo = 0x7f090285;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_memeber = 0x7f0c001c;

    public static int activity_dash_board = 0x7f0c001d;

    public static int activity_image_picker = 0x7f0c001e;

    public static int activity_login = 0x7f0c001f;

    public static int activity_main = 0x7f0c0020;

    public static int activity_splash_screen = 0x7f0c0021;

    public static int activity_thank_you = 0x7f0c0022;

    public static int activity_ticket = 0x7f0c0023;

    public static int activity_ticket_details = 0x7f0c0024;

    public static int comment_item = 0x7f0c0025;

    public static int fragment_collection_object = 0x7f0c0036;

    public static int mandal_registration_layout = 0x7f0c003e;

    public static int member_item = 0x7f0c004d;

    public static int mobile_number_layout = 0x7f0c004e;

    public static int otp_fragment = 0x7f0c0075;

    public static int ticket_item = 0x7f0c007a;

    public static int ticket_list_view = 0x7f0c007b;

    public static int user_details_fragment = 0x7f0c0083;
  }

  public static final class menu {
    private menu() {}

    public static int menu_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 0x7f100000;
  }

  public static final class string {
    private string() {}

    public static int DOB = 0x7f130000;

    public static int add_str = 0x7f13001c;

    public static int address = 0x7f13001d;

    public static int adhar = 0x7f13001e;

    public static int adhyakshache_name = 0x7f13001f;

    public static int adhyakshache_reg_no = 0x7f130020;

    public static int adhyakshache_reg_no1 = 0x7f130021;

    public static int age = 0x7f130022;

    public static int app_name = 0x7f130024;

    public static int b_name = 0x7f130026;

    public static int bjp = 0x7f130027;

    public static int blood_grp = 0x7f130028;

    public static int booth_vasti = 0x7f130029;

    public static int c = 0x7f130030;

    public static int category = 0x7f130038;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13003d;

    public static int current_designation = 0x7f13003f;

    public static int default_web_client_id = 0x7f130040;

    public static int description = 0x7f130041;

    public static int designation = 0x7f130042;

    public static int education = 0x7f130044;

    public static int facebook_url = 0x7f13004a;

    public static int fullName = 0x7f13004b;

    public static int full_address = 0x7f13004c;

    public static int g_ward_no = 0x7f13004d;

    public static int gcm_defaultSenderId = 0x7f13004e;

    public static int google_api_key = 0x7f13004f;

    public static int google_app_id = 0x7f130050;

    public static int google_crash_reporting_api_key = 0x7f130051;

    public static int google_storage_bucket = 0x7f130052;

    public static int instagram_url = 0x7f130055;

    public static int lbl_choose_from_gallery = 0x7f13005d;

    public static int lbl_set_profile_photo = 0x7f13005e;

    public static int lbl_take_camera_picture = 0x7f13005f;

    public static int login = 0x7f130060;

    public static int logout = 0x7f130061;

    public static int mail_id = 0x7f130072;

    public static int mandlache_name = 0x7f130073;

    public static int middle_name = 0x7f13008a;

    public static int name = 0x7f1300c9;

    public static int phone_no = 0x7f1300d1;

    public static int phone_number = 0x7f1300d2;

    public static int project_id = 0x7f1300d3;

    public static int rejected_str = 0x7f1300d4;

    public static int road_vasti = 0x7f1300d5;

    public static int same_as_mobile_no = 0x7f1300d6;

    public static int send_otp = 0x7f1300db;

    public static int start_registration = 0x7f1300de;

    public static int subject = 0x7f1300e0;

    public static int submit = 0x7f1300e1;

    public static int surname_name = 0x7f1300e2;

    public static int t_name = 0x7f1300e3;

    public static int test = 0x7f1300e4;

    public static int toast_image_intent_null = 0x7f1300e5;

    public static int todo = 0x7f1300e6;

    public static int twitter_url = 0x7f1300e7;

    public static int userProfile = 0x7f1300f0;

    public static int v_name = 0x7f1300f1;

    public static int verify_n_proceed = 0x7f1300f2;

    public static int w_no = 0x7f1300f3;

    public static int we_have_sent_sms_verification_code_to = 0x7f1300f4;

    public static int welcome = 0x7f1300f5;

    public static int you_have_register_success_fully = 0x7f1300f6;

    public static int you_ll_receive_4_digit_otp_through_sms = 0x7f1300f7;

    public static int your_registration_is_successful = 0x7f1300f8;
  }

  public static final class style {
    private style() {}

    public static int DatePickerTheme = 0x7f140122;

    public static int DatePickerTheme_ButtonBarNegativeButtonStyle = 0x7f140123;

    public static int Theme_BJPYuva = 0x7f140224;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_path = 0x7f160002;
  }
}
