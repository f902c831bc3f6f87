"""Stand-in for the ops backend that the app calls (DalbeLorOpsService); the real backend can't be had.

A small HTTP server (Python 3 stdlib only) that answers the app's endpoints from its own in-memory state,
seeded from seed.json beside this file. OTPs are printed on this console in place of an SMS.
Start: python3 stubs/backend/ops_backend.py [port]   (or env PORT; default 8080; binds 127.0.0.1)
Documents are served under /files/ (the base_url of dabba-detail); the speed test can download
/speedtest/file?size=BYTES (default 10 MiB).
"""
import base64
import itertools
import json
import math
import os
import random
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

STATUS_NAMES = {"out_for_installation": "Out for installation", "down": "Down",
                "not_installed": "Not installed", "live": "Live"}
OPEN_PATHS = ("api/tools/auth/request-otp", "api/tools/auth/verify-otp")


class HttpError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code
        self.message = message


def generic(message):
    return {"status": "success", "message": message, "dev_message": message}


def money(value):
    return "%.2f" % value


class State:
    def __init__(self, seed, port):
        self.lock = threading.Lock()
        self.port = port
        self.ids = itertools.count(1000)
        self.refs = itertools.count(random.randint(100000, 800000))
        self.users = seed["tool_users"]
        self.questions = seed["questions"]
        self.token_types = seed["token_types"]
        self.coupons = {c["code"]: c for c in seed["coupons"]}
        self.commission = seed["comission_percentage"]
        self.ribots = seed["ribots"]
        self.files = {path: base64.b64decode(data) for path, data in seed["files"].items()}
        self.sessions = {}     # api token -> tool user
        self.login_otps = {}   # ref_no -> (tool user, otp)
        self.owner_otps = {}   # ref_no -> (dabba unique_id, otp)
        self.answers = {}      # (dabba unique_id, question id) -> AnsweredQuestion
        self.orders = {}       # dabba unique_id -> checked-out order lines
        self.wifi_reports = {}  # dabba unique_id -> [TestReportRequestBody]
        self.dabbas = {}
        for s in seed["dabbas"]:
            business = dict(s["business"], location_type={"location_type": s["business"]["location_type"]})
            business["documents"] = [self.document(business["id"], doc["document_type"], doc["file_path"])
                                     for doc in s["business"]["documents"]]
            self.dabbas[s["unique_id"]] = {
                "id": s["id"], "unique_id": s["unique_id"], "wd_number": s["wd_number"], "name": s["name"],
                "account_number": s["account_number"], "password": s["password"], "created_at": s["created_at"],
                "service_provider_plan": seed["service_provider_plans"][s["plan"]],
                "service_provider": seed["service_providers"][s["provider"]],
                "business": business,
                "captured_by": seed["sales_execs"][s["captured_by"]],
                "status": {"status": STATUS_NAMES[s["status"]], "code": s["status"]}}

    def document(self, business_id, document_type, file_path):
        doc_id = next(self.ids)
        return {"id": doc_id, "unique_id": "DOC%d" % doc_id, "document_type": document_type,
                "business_id": business_id, "file_path": file_path}

    def dabba(self, unique_id):
        if unique_id not in self.dabbas:
            raise HttpError(404, "No dabba with id %s" % unique_id)
        return self.dabbas[unique_id]

    def base_url(self):
        return "http://127.0.0.1:%d/files/" % self.port

    def otp(self):
        return "%04d" % secrets.randbelow(10000)


def num(args, key, default=None):
    try:
        return int(args.get(key, default))
    except (TypeError, ValueError):
        raise HttpError(422, "%s must be a number" % key)


def request_otp(st, a, token):
    phone = a.get("phone", "")
    user = next((u for u in st.users if phone in (u["personal_mobile_number"], u["issued_mobile_number"])), None)
    if user is None:
        raise HttpError(404, "No tool user is registered with phone %s" % phone)
    ref, otp = next(st.refs), st.otp()
    st.login_otps[ref] = (user, otp)
    print("[OTP] login OTP for %s (%s): %s  ref_no %d" % (phone, user["name"], otp, ref), flush=True)
    return {"status": "success", "message": "OTP sent to %s" % phone, "ref_no": ref}


def verify_otp(st, a, token):
    ref = num(a, "ref_no")
    entry = st.login_otps.get(ref)
    if entry is None or entry[1] != a.get("otp"):
        raise HttpError(422, "Invalid OTP")
    del st.login_otps[ref]
    api_token = secrets.token_hex(20)
    st.sessions[api_token] = entry[0]
    return {"status": "success", "api_token": api_token, "tool_user": entry[0]}


def logout(st, a, token):
    st.sessions.pop(token, None)
    return generic("Logged out")


def installation_list(st, a, token):
    status = a.get("status")
    items = sorted((d for d in st.dabbas.values() if d["status"]["code"] == status), key=lambda d: d["id"])
    page, limit = num(a, "page", 1), num(a, "limit", 10)
    if not num(a, "paginate", 1) or limit < 1:
        page, limit = 1, max(len(items), 1)
    return {"status": "success", "message": "%d dabbas" % len(items), "dev_message": "status=%s" % status,
            "business_dabbas": {"current_page": page, "last_page": max(1, math.ceil(len(items) / limit)),
                                "total": len(items), "data": items[(page - 1) * limit:page * limit]}}


def dabba_detail(st, a, token):
    d = st.dabba(a.get("dabba_id"))
    return {"status": "success", "message": "Dabba details", "dev_message": d["unique_id"],
            "base_url": st.base_url(), "dabba": d}


def questions(st, a, token):
    uid = st.dabba(a.get("business_dabba_id"))["unique_id"]
    code, stage = a.get("category_code"), num(a, "stage")
    data = []
    for q in st.questions:
        if q["category_code"] == code and q["stage"] == stage:
            answer = st.answers.get((uid, q["id"]))
            data.append(dict(q, answer=[answer]) if answer else dict(q))
    return {"status": "success", "message": "%d questions" % len(data), "dev_message": "", "data": data}


def store_answer(st, a, token):
    d = st.dabba(a.get("business_dabba_id"))
    by_uid = {q["unique_id"]: q for q in st.questions}
    for item in a.get("dabba_details") or []:
        q = by_uid.get(item.get("question_id"))
        if q is None:
            raise HttpError(422, "Unknown question %s" % item.get("question_id"))
        st.answers[(d["unique_id"], q["id"])] = {
            "id": next(st.ids), "business_dabba_id": d["unique_id"], "question_id": q["id"],
            "answered": int(item.get("answered", 0)), "original_question": q["question"], "notes": item.get("notes")}
    if a.get("category_code") == "mark_pending":
        d["status"] = {"status": "Pending", "code": "not_installed"}
    return generic("Answers saved")


def upload_document(st, a, token):
    d = st.dabba(a.get("dabba_id"))
    try:
        raw = base64.b64decode(a.get("file", ""))
    except ValueError:
        raise HttpError(422, "file is not base64")
    doc = st.document(d["business"]["id"], a.get("document_type", ""), None)
    doc["file_path"] = "documents/%s/%d%s" % (d["unique_id"], doc["id"], ".png" if raw[:4] == b"\x89PNG" else ".jpg")
    st.files[doc["file_path"]] = raw
    d["business"]["documents"].append(doc)
    return {"status": "success", "message": "Document uploaded", "dev_message": doc["file_path"], "document": doc}


def token_types(st, a, token):
    return {"status": "success", "message": "Token types", "dev_message": "", "data": st.token_types}


def save_orders(st, a, token):
    d = st.dabba(a.get("business_dabba_id"))
    code = (a.get("coupon_code") or "").strip()
    coupon = st.coupons.get(code.upper()) if code else None
    if code and coupon is None:
        raise HttpError(400, "Coupon code %s is not valid" % code)
    types = {t["id"]: t for t in st.token_types if t["is_active"] == 1}

    def line(line_id, unique_id, total):
        discount = total * coupon["percent_off"] / 100 if coupon else 0
        return {"id": line_id, "unique_id": unique_id, "business_dabba_id": d["id"],
                "total_amount": money(total), "comission_percentage": money(st.commission),
                "amount_payable": money(total - discount - total * st.commission / 100),
                "is_coupon_applied": 1 if coupon else 0, "coupon_id": str(coupon["id"]) if coupon else None}

    totals, order_no = [], next(st.ids)
    for od in a.get("order_details") or []:
        t = types.get(od.get("token_id"))
        if t is None:
            raise HttpError(400, "Token type %s is not available" % od.get("token_id"))
        totals.append(t["token_amount"] * int(od.get("token_quantity", 0)))
    # data[0] sums up the whole order (the app reads only it); one priced line per order line follows.
    data = [line(order_no, "ORD%d" % order_no, sum(totals))]
    data += [line(next(st.ids), "ORD%d-%d" % (order_no, n), total) for n, total in enumerate(totals, 1)]
    if num(a, "checkout", 0) == 1:
        st.orders[d["unique_id"]] = data
        return {"status": "success", "message": "Order placed", "dev_message": "ORD%d" % order_no, "data": data}
    return {"status": "success", "message": "Order priced", "dev_message": "", "data": data}


def send_owner_otp(st, a, token):
    d = st.dabba(a.get("business_dabba_id"))
    ref, otp = next(st.refs), st.otp()
    st.owner_otps[ref] = (d["unique_id"], otp)
    print("[OTP] order OTP for store owner %s (%s, dabba %s): %s  ref_no %d" % (
        d["business"]["phone"], d["business"]["owner_name"], d["unique_id"], otp, ref), flush=True)
    return {"status": "success", "message": "OTP sent to the store owner", "ref_no": ref}


def verify_owner_otp(st, a, token):
    d = st.dabba(a.get("business_dabba_id"))
    ref = a.get("ref_no", "")
    entry = st.owner_otps.get(int(ref)) if ref.isdigit() else None
    if entry != (d["unique_id"], a.get("otp")):
        return {"status": "failure", "message": "Invalid OTP", "dev_message": "no such ref_no/otp for this dabba"}
    del st.owner_otps[int(ref)]
    if d["unique_id"] not in st.orders:
        return generic("OTP verified; no order checked out yet")
    d["status"] = {"status": STATUS_NAMES["live"], "code": "live"}
    return generic("OTP verified; dabba is live")


def store_wifi_signal(st, a, token):
    d = st.dabba(a.get("business_dabba_id"))
    st.wifi_reports.setdefault(d["unique_id"], []).append(a)
    return generic("Wi-Fi report saved (%d readings)" % len(a.get("wifi_details") or []))


def ribots(st, a, token):
    return st.ribots


ROUTES = {
    ("POST", "api/tools/auth/request-otp"): request_otp,
    ("POST", "api/tools/auth/verify-otp"): verify_otp,
    ("POST", "api/tools/auth/logout"): logout,
    ("GET", "api/tools/ops/fe-installation-list"): installation_list,
    ("GET", "api/tools/sales/dabba-detail"): dabba_detail,
    ("GET", "api/tools/ops/questions-by-category-api"): questions,
    ("POST", "api/tools/ops/store-answer"): store_answer,
    ("POST", "api/tools/sales/dabba-upload-document"): upload_document,
    ("GET", "api/tools/ops/token-types"): token_types,
    ("POST", "api/tools/ops/save-dabba-orders"): save_orders,
    ("POST", "api/tools/ops/send-dabba-order-otp"): send_owner_otp,
    ("POST", "api/tools/ops/verify-dabba-order-otp"): verify_owner_otp,
    ("POST", "api/tools/ops/store-wifi-signal"): store_wifi_signal,
    ("GET", "ribots"): ribots,
}


class Handler(BaseHTTPRequestHandler):
    state = None

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def dispatch(self, method):
        url = urlsplit(self.path)
        path = url.path.strip("/")
        args = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        st = self.state
        try:
            if method == "GET" and path.startswith("files/"):
                with st.lock:
                    data = st.files.get(path[len("files/"):])
                if data is None:
                    raise HttpError(404, "No such file")
                return self.send(200, "image/png" if path.endswith(".png") else "image/jpeg", data)
            if method == "GET" and path == "speedtest/file":
                return self.send_speedtest(num(args, "size", 10 * 1024 * 1024))
            route = ROUTES.get((method, path))
            if route is None:
                raise HttpError(404, "No endpoint %s %s" % (method, path))
            args.update(self.read_body())
            token = self.headers.get("x-authorization")
            with st.lock:
                if path.startswith("api/") and path not in OPEN_PATHS and token not in st.sessions:
                    raise HttpError(401, "Not logged in or session ended")
                result = route(st, args, token)
            self.send(200, "application/json; charset=utf-8", json.dumps(result).encode())
        except HttpError as e:
            body = {"status": "failure", "message": e.message, "dev_message": e.message}
            self.send(e.code, "application/json; charset=utf-8", json.dumps(body).encode())

    def read_body(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        kind = self.headers.get("Content-Type") or ""
        if "json" in kind and raw:
            try:
                return json.loads(raw)
            except ValueError:
                raise HttpError(400, "Body is not JSON")
        if "form-urlencoded" in kind:
            return {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
        return {}

    def send(self, code, content_type, data):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_speedtest(self, size):
        self.send_response(200)
        self.send_header("Content-Type", "application/octet-stream")
        self.send_header("Content-Length", str(size))
        self.end_headers()
        chunk = os.urandom(64 * 1024)
        try:
            while size > 0:
                self.wfile.write(chunk[:size])
                size -= len(chunk)
        except (BrokenPipeError, ConnectionResetError):
            pass


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("PORT", 8080))
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"), encoding="utf-8") as f:
        Handler.state = State(json.load(f), port)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    print("ops backend stand-in on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
