-- Schema of the shop library (MariaDB). Load: mysql -uroot -h127.0.0.1 < sql/eshop.sql
-- Dates and times are varchar (yyyy/mm/dd, hh:mm:ss); counts, prices and quantities int.
CREATE DATABASE IF NOT EXISTS eshop DEFAULT CHARACTER SET utf8mb4;
USE eshop;

CREATE TABLE IF NOT EXISTS admin_user (
  au_id varchar(32) NOT NULL,
  au_account varchar(32) NOT NULL DEFAULT '',
  au_createdate varchar(32) NOT NULL DEFAULT '',
  au_createuser varchar(32) NOT NULL DEFAULT '',
  au_modifydate varchar(32) NOT NULL DEFAULT '',
  au_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (au_id)
);
CREATE TABLE IF NOT EXISTS mis_function (
  mf_id varchar(32) NOT NULL,
  mf_name varchar(255) NOT NULL DEFAULT '',
  mf_upfunction varchar(32) NOT NULL DEFAULT '',
  mf_status varchar(32) NOT NULL DEFAULT '',
  mf_priority int NOT NULL DEFAULT 0,
  mf_createdate varchar(32) NOT NULL DEFAULT '',
  mf_createuser varchar(32) NOT NULL DEFAULT '',
  mf_modifydate varchar(32) NOT NULL DEFAULT '',
  mf_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (mf_id)
);
CREATE TABLE IF NOT EXISTS admin_map_function (
  amf_id varchar(32) NOT NULL,
  au_id varchar(32) NOT NULL DEFAULT '',
  mf_id varchar(32) NOT NULL DEFAULT '',
  amf_createdate varchar(32) NOT NULL DEFAULT '',
  amf_createuser varchar(32) NOT NULL DEFAULT '',
  amf_modifydate varchar(32) NOT NULL DEFAULT '',
  amf_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (amf_id)
);
CREATE TABLE IF NOT EXISTS product_category (
  pc_id varchar(32) NOT NULL,
  pc_upperid varchar(32) NOT NULL DEFAULT '',
  pc_name varchar(255) NOT NULL DEFAULT '',
  pc_status varchar(32) NOT NULL DEFAULT '',
  pc_showseq int NOT NULL DEFAULT 0,
  pc_createdate varchar(32) NOT NULL DEFAULT '',
  pc_createuser varchar(32) NOT NULL DEFAULT '',
  pc_modifydate varchar(32) NOT NULL DEFAULT '',
  pc_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (pc_id)
);
CREATE TABLE IF NOT EXISTS product_detail (
  pd_id varchar(32) NOT NULL,
  pc_id varchar(32) NOT NULL DEFAULT '',
  pd_name varchar(255) NOT NULL DEFAULT '',
  pd_status varchar(32) NOT NULL DEFAULT '',
  pd_emitdate varchar(32) NOT NULL DEFAULT '',
  pd_restdate varchar(32) NOT NULL DEFAULT '',
  pd_freight int NOT NULL DEFAULT 0,
  pd_hits int NOT NULL DEFAULT 0,
  pd_createdate varchar(32) NOT NULL DEFAULT '',
  pd_createuser varchar(32) NOT NULL DEFAULT '',
  pd_modifydate varchar(32) NOT NULL DEFAULT '',
  pd_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (pd_id)
);
CREATE TABLE IF NOT EXISTS category_type (
  ct_id varchar(32) NOT NULL,
  pc_id varchar(32) NOT NULL DEFAULT '',
  pc_upperid varchar(32) NOT NULL DEFAULT '',
  pd_id varchar(32) NOT NULL DEFAULT '',
  ct_createdate varchar(32) NOT NULL DEFAULT '',
  ct_createuser varchar(32) NOT NULL DEFAULT '',
  ct_modifydate varchar(32) NOT NULL DEFAULT '',
  ct_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (ct_id)
);
CREATE TABLE IF NOT EXISTS category_onsale (
  co_id varchar(32) NOT NULL,
  pc_id varchar(32) NOT NULL DEFAULT '',
  co_type varchar(32) NOT NULL DEFAULT '',
  co_emitdate varchar(32) NOT NULL DEFAULT '',
  co_restdate varchar(32) NOT NULL DEFAULT '',
  co_discount int NOT NULL DEFAULT 0,
  co_createdate varchar(32) NOT NULL DEFAULT '',
  co_createuser varchar(32) NOT NULL DEFAULT '',
  co_modifydate varchar(32) NOT NULL DEFAULT '',
  co_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (co_id)
);
CREATE TABLE IF NOT EXISTS product_onsale (
  po_id varchar(32) NOT NULL,
  pd_id varchar(32) NOT NULL DEFAULT '',
  po_type varchar(32) NOT NULL DEFAULT '',
  po_emitdate varchar(32) NOT NULL DEFAULT '',
  po_restdate varchar(32) NOT NULL DEFAULT '',
  po_discount int NOT NULL DEFAULT 0,
  po_createdate varchar(32) NOT NULL DEFAULT '',
  po_createuser varchar(32) NOT NULL DEFAULT '',
  po_modifydate varchar(32) NOT NULL DEFAULT '',
  po_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (po_id)
);
CREATE TABLE IF NOT EXISTS retail_price (
  rp_id varchar(32) NOT NULL,
  pd_id varchar(32) NOT NULL DEFAULT '',
  rp_type varchar(32) NOT NULL DEFAULT '',
  rp_unitprice int NOT NULL DEFAULT 0,
  rp_createdate varchar(32) NOT NULL DEFAULT '',
  rp_createuser varchar(32) NOT NULL DEFAULT '',
  rp_modifydate varchar(32) NOT NULL DEFAULT '',
  rp_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (rp_id)
);
CREATE TABLE IF NOT EXISTS member_profile (
  mp_id varchar(32) NOT NULL,
  mc_id varchar(32) NOT NULL DEFAULT '',
  mp_createdate varchar(32) NOT NULL DEFAULT '',
  mp_createuser varchar(32) NOT NULL DEFAULT '',
  mp_modifydate varchar(32) NOT NULL DEFAULT '',
  mp_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (mp_id)
);
CREATE TABLE IF NOT EXISTS member_class (
  mc_id varchar(32) NOT NULL,
  mc_discount int NOT NULL DEFAULT 0,
  mc_createdate varchar(32) NOT NULL DEFAULT '',
  mc_createuser varchar(32) NOT NULL DEFAULT '',
  mc_modifydate varchar(32) NOT NULL DEFAULT '',
  mc_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (mc_id)
);
CREATE TABLE IF NOT EXISTS member_bonus (
  mb_id varchar(32) NOT NULL,
  mp_id varchar(32) NOT NULL DEFAULT '',
  os_id varchar(32) NOT NULL DEFAULT '',
  os_date varchar(32) NOT NULL DEFAULT '',
  mb_getbonus int NOT NULL DEFAULT 0,
  mb_usebonus int NOT NULL DEFAULT 0,
  mb_createdate varchar(32) NOT NULL DEFAULT '',
  mb_createuser varchar(32) NOT NULL DEFAULT '',
  mb_modifydate varchar(32) NOT NULL DEFAULT '',
  mb_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (mb_id)
);
CREATE TABLE IF NOT EXISTS order_sheet (
  os_id varchar(32) NOT NULL,
  os_status varchar(32) NOT NULL DEFAULT '',
  os_createdate varchar(32) NOT NULL DEFAULT '',
  os_createuser varchar(32) NOT NULL DEFAULT '',
  os_modifydate varchar(32) NOT NULL DEFAULT '',
  os_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (os_id)
);
CREATE TABLE IF NOT EXISTS order_lists (
  ol_id varchar(32) NOT NULL,
  os_id varchar(32) NOT NULL DEFAULT '',
  pd_id varchar(32) NOT NULL DEFAULT '',
  ol_unitprice int NOT NULL DEFAULT 0,
  ol_quantity int NOT NULL DEFAULT 0,
  ol_createdate varchar(32) NOT NULL DEFAULT '',
  ol_createuser varchar(32) NOT NULL DEFAULT '',
  ol_modifydate varchar(32) NOT NULL DEFAULT '',
  ol_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (ol_id)
);
CREATE TABLE IF NOT EXISTS stock_transaction (
  st_id varchar(32) NOT NULL,
  pd_id varchar(32) NOT NULL DEFAULT '',
  st_quantity int NOT NULL DEFAULT 0,
  st_createdate varchar(32) NOT NULL DEFAULT '',
  st_createuser varchar(32) NOT NULL DEFAULT '',
  st_modifydate varchar(32) NOT NULL DEFAULT '',
  st_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (st_id)
);
CREATE TABLE IF NOT EXISTS code_name (
  cn_id varchar(32) NOT NULL,
  cn_category varchar(32) NOT NULL DEFAULT '',
  cn_title varchar(255) NOT NULL DEFAULT '',
  cn_status varchar(32) NOT NULL DEFAULT '',
  cn_showseq int NOT NULL DEFAULT 0,
  cn_createdate varchar(32) NOT NULL DEFAULT '',
  cn_createuser varchar(32) NOT NULL DEFAULT '',
  cn_modifydate varchar(32) NOT NULL DEFAULT '',
  cn_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (cn_id)
);
CREATE TABLE IF NOT EXISTS site_setup (
  ss_id varchar(32) NOT NULL,
  ss_title varchar(255) NOT NULL DEFAULT '',
  ss_keyword varchar(32) NOT NULL DEFAULT '',
  ss_value varchar(255) NOT NULL DEFAULT '',
  ss_text varchar(255) NOT NULL DEFAULT '',
  ss_createdate varchar(32) NOT NULL DEFAULT '',
  ss_createuser varchar(32) NOT NULL DEFAULT '',
  ss_modifydate varchar(32) NOT NULL DEFAULT '',
  ss_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (ss_id)
);
CREATE TABLE IF NOT EXISTS step_freight (
  sf_id varchar(32) NOT NULL,
  sf_emitamount int NOT NULL DEFAULT 0,
  sf_restamount int NOT NULL DEFAULT 0,
  sf_freight int NOT NULL DEFAULT 0,
  sf_createdate varchar(32) NOT NULL DEFAULT '',
  sf_createuser varchar(32) NOT NULL DEFAULT '',
  sf_modifydate varchar(32) NOT NULL DEFAULT '',
  sf_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (sf_id)
);
CREATE TABLE IF NOT EXISTS web_rule (
  wr_id varchar(32) NOT NULL,
  wr_status varchar(32) NOT NULL DEFAULT '',
  wr_keyword varchar(32) NOT NULL DEFAULT '',
  wr_itemname varchar(255) NOT NULL DEFAULT '',
  wr_itemvalue varchar(255) NOT NULL DEFAULT '',
  wr_itemunit varchar(32) NOT NULL DEFAULT '',
  wr_setname varchar(255) NOT NULL DEFAULT '',
  wr_setvalue varchar(255) NOT NULL DEFAULT '',
  wr_setunit varchar(32) NOT NULL DEFAULT '',
  wr_createdate varchar(32) NOT NULL DEFAULT '',
  wr_createuser varchar(32) NOT NULL DEFAULT '',
  wr_modifydate varchar(32) NOT NULL DEFAULT '',
  wr_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (wr_id)
);
CREATE TABLE IF NOT EXISTS page_hits (
  ph_id varchar(32) NOT NULL,
  ph_subject varchar(255) NOT NULL DEFAULT '',
  ph_hitdate varchar(32) NOT NULL DEFAULT '',
  ph_hittime varchar(32) NOT NULL DEFAULT '',
  ph_remoteip varchar(32) NOT NULL DEFAULT '',
  ph_createdate varchar(32) NOT NULL DEFAULT '',
  ph_createuser varchar(32) NOT NULL DEFAULT '',
  ph_modifydate varchar(32) NOT NULL DEFAULT '',
  ph_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (ph_id)
);
CREATE TABLE IF NOT EXISTS service_mail (
  sm_id varchar(32) NOT NULL,
  sm_mailhost varchar(255) NOT NULL DEFAULT '',
  sm_from varchar(255) NOT NULL DEFAULT '',
  sm_fromname varchar(255) NOT NULL DEFAULT '',
  sm_title varchar(255) NOT NULL DEFAULT '',
  sm_content varchar(4000) NOT NULL DEFAULT '',
  sm_senddate varchar(32) NOT NULL DEFAULT '',
  sm_sendtime varchar(32) NOT NULL DEFAULT '',
  sm_status varchar(32) NOT NULL DEFAULT '',
  sm_sendokdate varchar(32) NOT NULL DEFAULT '',
  sm_sendoktime varchar(32) NOT NULL DEFAULT '',
  sm_success int NOT NULL DEFAULT 0,
  sm_fail int NOT NULL DEFAULT 0,
  sm_createdate varchar(32) NOT NULL DEFAULT '',
  sm_createuser varchar(32) NOT NULL DEFAULT '',
  sm_modifydate varchar(32) NOT NULL DEFAULT '',
  sm_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (sm_id)
);
CREATE TABLE IF NOT EXISTS service_mail_item (
  smi_id varchar(32) NOT NULL,
  sm_id varchar(32) NOT NULL DEFAULT '',
  smi_to varchar(255) NOT NULL DEFAULT '',
  smi_toname varchar(255) NOT NULL DEFAULT '',
  smi_status varchar(32) NOT NULL DEFAULT '',
  smi_senddate varchar(32) NOT NULL DEFAULT '',
  smi_sendtime varchar(32) NOT NULL DEFAULT '',
  smi_createdate varchar(32) NOT NULL DEFAULT '',
  smi_createuser varchar(32) NOT NULL DEFAULT '',
  smi_modifydate varchar(32) NOT NULL DEFAULT '',
  smi_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (smi_id)
);
CREATE TABLE IF NOT EXISTS number_keeper (
  nk_id varchar(32) NOT NULL,
  nk_type varchar(32) NOT NULL DEFAULT '',
  nk_prefix varchar(32) NOT NULL DEFAULT '',
  nk_sequence int NOT NULL DEFAULT 0,
  nk_createdate varchar(32) NOT NULL DEFAULT '',
  nk_createuser varchar(32) NOT NULL DEFAULT '',
  nk_modifydate varchar(32) NOT NULL DEFAULT '',
  nk_modifyuser varchar(32) NOT NULL DEFAULT '',
  PRIMARY KEY (nk_id)
);
