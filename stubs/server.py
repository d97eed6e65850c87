#!/usr/bin/env python3
"""Local stand-in for every server the app calls (Python 3 standard library only).

One HTTPS server on port 443 answers for all host names in stubs/hosts; it dispatches on the Host
header, the path and the method, and works on data it holds in memory, seeded from stubs/data.json
(OAuth tokens, people/profiles, jobs search, saved/applied jobs, alerts, candidate GraphQL,
messaging, tech news, recruiters, companies, push registration, feedback forms). See README.md.

  python3 stubs/server.py               make the certificates if needed, then serve (Ctrl-C stops)
  python3 stubs/server.py certs         only make target/stubs/{keystore,truststore}.p12 and PEMs
  python3 stubs/server.py wait          wait until a started server has written target/stubs/hosts
Options: --out DIR (default target/stubs), --data FILE, --port N.
The server binds 127.0.0.1, or the next free 127.0.0.x when another build's server holds it, and
writes DIR/hosts (stubs/hosts with that address) for -Djdk.net.hosts.file.
"""
import base64, copy, datetime, email.parser, email.policy, json, math, os, re, secrets, socket, ssl
import html, socketserver, subprocess, sys, threading, time, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PASS = 'changeit'
LOCK = threading.RLock()


def now_iso():
    return datetime.datetime.now(datetime.timezone.utc).strftime('%Y-%m-%dT%H:%M:%SZ')


class Fail(Exception):
    """An HTTP error answer: status plus a JSON body."""
    def __init__(self, status, body=None):
        self.status = status
        self.body = body if body is not None else err_body(status, 'Error %d' % status)


def err_body(status, text, code=None):
    # The shape DiceHelperFunctions.getErrorMessage and DeleteSavedJobResponse read.
    return {'message': {'status': str(status), 'messages': [{'code': str(code or status * 1000 + 1), 'properties': '',
                                                             'userMessage': text}]}}


class Store:
    def __init__(self, seed):
        d = copy.deepcopy(seed)
        self.clients = {c['id']: c['secret'] for c in d['clients']}
        self.accounts = {a['userId']: a for a in d['accounts']}
        self.jobs = {j['id']: j for j in d['jobs']}
        self.questionnaires, self.companies, self.recruiters = d['questionnaires'], d['companies'], d['recruiters']
        self.msg_users, self.candidates, self.resumes = d['messagingUsers'], d['candidates'], d['resumes']
        self.conversations = {c['sid']: c for c in d['conversations']}
        self.alerts = {a['id']: a for a in d['alerts']}
        self.intellisearch, self.cover_letters = d['intellisearch'], d['coverLetters']
        self.expired = d['expiredJobs']         # jobs taken down: their applications are still listed, as expired
        self.news, self.push_apps, self.feedback = d['techNews'], d['push']['apps'], d['feedback']
        self.tokens, self.refresh = {}, {}      # token -> {userId|None, exp}; refresh token -> userId
        self.saved, self.applied, self.viewed = {}, d['applications'], {}   # userId -> {jobId: record}
        self.documents = {}                     # resumeRef -> (fileName, bytes, type): an uploaded resume file as sent
        self.chat_flags, self.files, self.devices, self.submissions = {}, {}, {}, {}
        self.campaign_views = {}
        self.events = []                        # what the app's server analytics tracker posted, in order

    # ---- accounts and tokens
    def account_by_name(self, name):
        return next((a for a in self.accounts.values() if a['username'].lower() == (name or '').lower()), None)

    def issue(self, acc, ttl=3600):
        tok = secrets.token_hex(16)
        self.tokens[tok] = {'userId': acc and acc['userId'], 'exp': time.time() + ttl}
        body = {'access_token': tok, 'token_type': 'bearer', 'expires_in': ttl, 'scope': 'read write'}
        if acc:
            ref = secrets.token_hex(16)
            self.refresh[ref] = acc['userId']
            cid = acc.get('candidateId', '')
            ident = '.'.join(base64.urlsafe_b64encode(json.dumps(p).encode()).decode().rstrip('=') for p in (
                {'alg': 'none', 'typ': 'JWT'},
                {'sub': acc['userId'], 'candidate_id': cid, 'username': acc['username'], 'exp': int(time.time()) + ttl})) + '.'
            body.update(refresh_token=ref, user_id=int(acc['userId']), username=acc['username'], user_name=acc['username'],
                        user_type=acc['userType'], candidate_uuid=cid, identity_token=ident, ttl=ttl,
                        jwt_access_token=tok, jwt_identity_token=ident, jwt_refresh_token=ref)
        return body

    def user(self, h, required=True):
        for v in (h.get('Authorization'), h.get('x-legacy-auth')):
            tok = (v or '').split(' ')[-1]
            t = self.tokens.get(tok)
            if t and t['exp'] > time.time() and t['userId']:
                return self.accounts[t['userId']]
        if required:
            raise Fail(401, {'error': 'invalid_token', 'error_description': 'Full authentication is required',
                             **err_body(401, 'Unauthorized')})
        return None

    def app_token(self, h):
        tok = (h.get('Authorization') or '').split(' ')[-1]
        t = self.tokens.get(tok)
        if not (t and t['exp'] > time.time()):
            raise Fail(401, {'error': 'invalid_token', 'error_description': 'Invalid access token: ' + tok})

    def acc_for(self, uid):
        acc = self.accounts.get(str(uid)) or next((a for a in self.accounts.values() if a.get('candidateId') == uid), None)
        if not acc:
            raise Fail(404, err_body(404, 'Person not found'))
        return acc

    # ---- jobs
    def location(self, j):
        return {'city': j['city'], 'region': j['region'], 'state': j['region'], 'country': j['country'],
                'postalCode': j['postalCode'], 'latitude': j['latitude'], 'longitude': j['longitude'],
                'displayName': '%s, %s' % (j['city'], j['region'])}

    def search_item(self, j):
        return {'id': j['id'], 'jobId': j['id'], 'title': j['title'], 'easyApply': j['easyApply'], 'isRemote': j['isRemote'],
                'jobLocation': self.location(j), 'postedDate': j['postedDate'], 'companyName': j['companyName'],
                'companyLogoUrl': self.companies.get(j['companyId'], {}).get('logoUrl', ''), 'score': 1.0,
                'workFromHomeAvailability': 'TRUE' if j['isRemote'] else 'FALSE'}

    def job_model(self, j, uid=None):
        co = self.companies.get(j['companyId'], {})
        st = {'applied': j['id'] in self.applied.get(uid, {}), 'saved': j['id'] in self.saved.get(uid, {}),
              'viewed': j['id'] in self.viewed.get(uid, {}), 'disinterested': False}
        apply = {'easyApply': j['easyApply'], 'questionnaireId': j['questionnaireId'], 'jobApplyCount': len(
            [1 for u in self.applied.values() if j['id'] in u]), 'url': j.get('applyUrl', ''),
                 'applicationMethod': 'Internal' if j['easyApply'] else 'External',
                 'applicationMethodName': 'Easy apply' if j['easyApply'] else 'Apply on web'}
        return {'id': j['id'], 'jobUUID': j['id'], 'company': {'id': j['companyId'], 'companyId': j['companyId'],
                'companyProfileId': j['companyId'], 'name': j['companyName'], 'absoluteLogoPath': co.get('logoUrl', '')},
                'position': {'id': j['id'], 'title': j['title'], 'location': self.location(j)}, 'remote': j['isRemote'],
                'payRate': j['payRate'], 'skills': j['skills'], 'description': j['description'], 'postedDate': j['postedDate'],
                'employmentTypes': j.get('employmentTypes', [j['employmentType']]), 'jobStatus': st, 'webURL': 'https://www.jobboard.example/job/' + j['id'],
                'posterId': j['posterId'], 'status': 'ACTIVE', 'apply': apply, 'showOfccpQuestions': False,
                'includeVeteransQuestions': False, 'appliedDate': (self.applied.get(uid, {}).get(j['id']) or {}).get('createdDate')}

    def job(self, jid):
        if jid not in self.jobs:
            raise Fail(404, err_body(404, 'Job not found'))
        return self.jobs[jid]

    def list_item(self, uid, rec):
        j = self.jobs.get(rec['jobId']) or self.expired[rec['jobId']]
        return {'href': 'https://jobs-api.example/people/%s/savedJobs/%s' % (uid, j['id']), 'userId': uid, 'jobId': j['id'],
                'jobTitle': j['title'], 'createdDate': rec['createdDate'], 'status': 'active' if j['id'] in self.jobs else 'expired', 'webUrl': 'https://www.jobboard.example/job/' + j['id'],
                'company': {'id': j['companyId'], 'name': j['companyName']},
                'position': {'id': j['id'], 'title': j['title'], 'type': j['employmentType'],
                             'formattedLocation': '%s, %s' % (j['city'], j['region']),
                             'location': {'city': j['city'], 'region': j['region'], 'country': j['country'], 'postalCode': j['postalCode']}}}

    def search(self, q, base=None):
        jobs = list(base if base is not None else self.jobs.values())
        words = [w.lower() for w in re.findall(r'\w+', q.get('q', ''))]
        if words:
            jobs = [j for j in jobs if all(w in ' '.join([j['title'], j['companyName'], j['description']] + j['skills']).lower() for w in words)]
        lat, lon = q.get('latitude'), q.get('longitude')
        radius = float(q.get('radius') or 0) * (1.0 if q.get('radiusUnit', 'mi') == 'mi' else 0.621)
        remote_ok = q.get('includeRemote', 'true') == 'true'
        if lat and lon:
            jobs = [j for j in jobs if (remote_ok and j['isRemote']) or not radius or miles(float(lat), float(lon), j) <= radius]
        elif q.get('location'):
            loc = q['location'].lower()
            near = [j for j in self.jobs.values() if loc.split(',')[0].strip() in ('%s %s %s' % (j['city'], j['region'], j['postalCode'])).lower()]
            jobs = [j for j in jobs if (remote_ok and j['isRemote']) or any(
                    miles(n['latitude'], n['longitude'], j) <= max(radius, 1) for n in near)]
        if not remote_ok:
            jobs = [j for j in jobs if not j['isRemote']]
        selected = []
        for k, v in q.items():
            if not k.startswith('filters.') or not v:
                continue
            name, vals = k[8:], [x.lower() for x in v.split('|')]
            selected.append({'filterName': name, 'displayName': FACET_LABELS.get(name, name), 'selectedItems': [{'displayValue': value_label(name, x), 'value': x} for x in v.split('|')]})
            if name == 'postedDate':
                days = {'one': 1, 'three': 3, 'seven': 7}.get(vals[0].lower(), 10 ** 4)
                jobs = [j for j in jobs if age_days(j['postedDate']) <= days]
            elif name == 'employmentType':
                jobs = [j for j in jobs if j['employmentType'].lower() in vals]
            elif name in ('isRemote', 'easyApply'):
                jobs = [j for j in jobs if str(j[name]).lower() in vals]
            elif name == 'clientBrandNameFilter':     # the company facet sends company names
                jobs = [j for j in jobs if j['companyName'].lower() in vals]
            elif name in ('companyName', 'recruiterId', 'companyId', 'jobId', 'id', 'clientBrandId'):
                jobs = [j for j in jobs if str(j.get('id' if name == 'jobId' else name)).lower() in vals]
        jobs.sort(key=lambda j: j['postedDate'], reverse=True)
        if q.get('sortBy') != 'datePosted' and words:
            jobs.sort(key=lambda j: -sum(w in j['title'].lower() for w in words))
        size, page = int(q.get('pageSize', 20) or 0), max(int(q.get('page', 1) or 1), 1)
        facets = []
        for fname, key in (('employmentType', 'employmentType'), ('companyName', 'companyName'), ('isRemote', 'isRemote')):
            counts = {}
            for j in jobs:
                counts[str(j[key])] = counts.get(str(j[key]), 0) + 1
            facets.append({'facetName': fname, 'displayName': FACET_LABELS.get(fname, fname), 'facetResults': [
                {'displayValue': value_label(fname, k), 'value': k, 'count': c, 'selected': any(s['filterName'] == fname for s in selected), 'children': []}
                for k, c in sorted(counts.items())]})
        page_jobs = jobs[(page - 1) * size: page * size] if size else []
        return {'data': [self.search_item(j) for j in page_jobs],
                'meta': {'currentPage': page, 'pageSize': size, 'totalResults': len(jobs), 'pageCount': math.ceil(len(jobs) / size) if size else 0,
                         'selectedFilters': selected, 'facetQueryResults': facets, 'searchedLocation': {'name': q.get('location', ''), 'radius': int(float(q.get('radius') or 0)),
                                                                                                     'latitude': float(q.get('latitude') or 0), 'longitude': float(q.get('longitude') or 0)},
                         'searchId': uuid.uuid4().hex, 'includeRemote': remote_ok, 'status': 'OK'}}


# The labels the search service gives its facets and filters (the app shows them as they come;
# it names "Posted Date" and "Remote" itself).
FACET_LABELS = {'employmentType': 'Employment Type', 'companyName': 'Company name', 'clientBrandNameFilter': 'Company',
                'isRemote': 'Remote', 'postedDate': 'Posted Date', 'workFromHomeAvailability': 'Work From Home'}
# The labels of facet values (the codes stay their values): employment types as the app names them (DiceConstants.JOB_TYPES
# by place in JOB_TYPES_API; CONTRACTS as its job alerts name it), remote as a word. The app adds " (count)".
VALUE_LABELS = {'employmentType': {'FULLTIME': 'Full Time', 'PARTTIME': 'Part Time', 'CON_CORP': 'Contract Corp-To-Corp',
                                   'CON_IND': 'Contract Independent', 'CON_W2': 'Contract W2', 'CON_HIRE_CORP': 'C2H Corp-To-Corp',
                                   'CON_HIRE_IND': 'C2H Independent', 'CON_HIRE_W2': 'C2H W2', 'CONTRACTS': 'Contract'},
                'isRemote': {'true': 'Remote', 'false': 'On-site'}}


def value_label(name, code):
    labels = VALUE_LABELS.get(name, {})
    return labels.get(code, labels.get(code.lower(), code))


def miles(lat, lon, j):
    p1, p2 = math.radians(lat), math.radians(j['latitude'])
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(j['longitude'] - lon) / 2) ** 2
    return 3958.8 * 2 * math.asin(math.sqrt(a))


def age_days(iso):
    t = datetime.datetime.strptime(iso, '%Y-%m-%dT%H:%M:%SZ').replace(tzinfo=datetime.timezone.utc)
    return (datetime.datetime.now(datetime.timezone.utc) - t).days


# ---------------------------------------------------------------- GraphQL (Apollo 2 operations)
def gql_selection(text):
    """Parses the selection set of an operation document into {field: (alias-free name, args, sub-selection)}."""
    toks = re.findall(r'\.\.\.|[{}():,!$]|"[^"]*"|[A-Za-z_][A-Za-z0-9_]*|-?\d+', text)
    pos = [toks.index('{')]

    def block():
        pos[0] += 1
        sel = []
        while toks[pos[0]] != '}':
            t = toks[pos[0]]
            if t == '...':                          # inline fragment: ... on Type { ... }
                typ = toks[pos[0] + 2]
                pos[0] += 3
                sel.append(('...', typ, block()))
                continue
            pos[0] += 1
            args = {}
            if toks[pos[0]] == '(':
                while toks[pos[0]] != ')':
                    if toks[pos[0] + 1] == ':':
                        args[toks[pos[0]]] = toks[pos[0] + 3] if toks[pos[0] + 2] == '$' else toks[pos[0] + 2]
                        pos[0] += 2
                    pos[0] += 1
                pos[0] += 1
            sub = block() if toks[pos[0]] == '{' else None
            sel.append((t, args, sub))
        pos[0] += 1
        return sel
    return block()


TYPENAMES = {'contactInfo': 'ContactInfo', 'location': 'Location', 'locations': 'Location', 'localizedData': 'LocalizedData',
             'careerInfo': 'CareerInfo', 'updateCareerInfo': 'CareerInfo', 'employmentHistory': 'EmploymentHistory',
             'updateEmploymentHistory': 'EmploymentHistory', 'resume': 'Resume', 'skills': 'Skill', 'updateSkills': 'Skill',
             'idealJob': 'IdealJob', 'updateIdealJob': 'IdealJob', 'compensation': 'Compensation',
             'locationPreference': 'LocationPreference', 'visibility': 'Visibility', 'education': 'Education',
             'updateEducation': 'Education', 'institution': 'Institution', 'completion': 'Completion', 'factors': 'CompletionFactor',
             'classification': 'Classification', 'retrieveCandidate': 'Candidate', 'updateContactInfo': 'ContactInfo'}


def project(val, sel, field):
    if val is None or sel is None:
        return val
    if isinstance(val, list):
        return [project(v, sel, field) for v in val]
    typ = val.get('__typename') or TYPENAMES.get(field, field[:1].upper() + field[1:])
    out = {}
    for name, args, sub in sel:
        if name == '...':
            if args == typ:
                out.update(project(val, sub, field))
        elif name == '__typename':
            out['__typename'] = typ
        else:
            out[name] = project(val.get(name), sub, name)
    return out


def completion(c):
    ci, ca, ij = c.get('contactInfo') or {}, c.get('careerInfo') or {}, c.get('idealJob') or {}
    factors = [('PHOTO', 10, bool(c.get('photoRef'))), ('FIRST_NAME', 5, bool(ci.get('firstName'))), ('LAST_NAME', 5, bool(ci.get('lastName'))),
               ('CONTACT_LOCATION', 10, bool(ci.get('location'))), ('RESUME', 20, bool(ca.get('resume'))),
               ('IDEAL_JOB_TITLE', 10, bool(ij.get('jobTitle'))), ('SKILLS', 20, bool(c.get('skills'))),
               ('YEARS_EXPERIENCE', 10, ca.get('yearsExperience') is not None), ('WORK_AUTH', 5, bool(ca.get('workAuthorization'))),
               ('EMPLOYMENT_TYPE', 5, bool(ij.get('employmentType')))]
    return {'percentComplete': sum(w for _, w, ok in factors if ok), 'factors': [{'key': k, 'weight': w, 'complete': ok} for k, w, ok in factors]}


def graphql(st, h, body):
    acc = st.user(h)
    doc, var = body.get('query', ''), body.get('variables') or {}
    root = gql_selection(doc)[0]
    field, args, sub = root
    inp0 = var.get(args.get('contactInfo', ''), {}) if field == 'updateContactInfo' else {}
    cid = var.get(args.get('candidateId', 'candidateId')) or (inp0 or {}).get('candidateId') or acc.get('candidateId')
    if cid != acc.get('candidateId'):
        return {'data': None, 'errors': [{'message': 'Not allowed', 'errorType': 'AuthorizationError'}]}
    c = st.candidates.setdefault(cid, {'candidateId': cid, 'contactInfo': {}, 'careerInfo': {}, 'skills': [], 'education': []})
    inp = var.get(args.get(next((k for k in args if k != 'candidateId'), ''), ''), {}) if field != 'retrieveCandidate' else None
    listed = lambda d, key: d if isinstance(d, list) else next((v for v in (d or {}).values() if isinstance(v, list)), [])
    if field == 'retrieveCandidate':
        c['completion'] = completion(c)
        result = c
    elif field == 'updateSkills':
        c['skills'] = result = listed(inp, 'skills')
    elif field == 'updateEmploymentHistory':
        c.setdefault('careerInfo', {})['employmentHistory'] = result = listed(inp, 'employmentHistory')
    elif field == 'updateEducation':
        c['education'] = result = listed(inp, 'education')
    elif field in ('updateCareerInfo', 'updateContactInfo', 'updateIdealJob'):
        key = {'updateCareerInfo': 'careerInfo', 'updateContactInfo': 'contactInfo', 'updateIdealJob': 'idealJob'}[field]
        # IdealJob.employmentType is a non-null list: a first ideal job starts with none.
        c.setdefault(key, {'employmentType': []} if key == 'idealJob' else {}).update((inp or {}).get('contactInfo', inp) if field == 'updateContactInfo' else (inp or {}))
        result = c[key]
    elif field == 'updateVisibility':
        if c.get('visibilityBlocked'):          # a blocked candidate's profile cannot be made visible
            result = {'__typename': 'BlockedCandidate', 'message': 'Blocked Candidate'}
        else:
            c['visibility'] = result = {'__typename': 'Visibility', 'status': (inp or {}).get('status', 'VISIBLE')}
    else:
        return {'data': None, 'errors': [{'message': 'Unknown operation ' + str(body.get('operationName')),
                                          'errorType': 'ValidationError'}]}
    if field != 'retrieveCandidate':
        c['lastUpdated'] = now_iso()
    return {'data': {field: project(result, sub, field)}}


# ---------------------------------------------------------------- routes
ROUTES = []
PEOPLE = ('api.jobboard.example', 'api.jobsite.example', 'api.service.example', 'api.example', 'jobs-api.example')
COMMON = ('common-api.example', 'facade-api.example')


def route(hosts, method, pattern):
    def reg(fn):
        ROUTES.append((hosts, method, re.compile(pattern + '$'), fn))
        return fn
    return reg


@route(('secure.jobsite.example',) + COMMON, 'POST', r'(?:/v\d+)?/oauth/token')
def oauth(st, r):
    f, g = r.form, r.form.get('grant_type')
    if g == 'client_credentials':
        basic = (r.h.get('Authorization') or '').split(' ')[-1]
        cid, _, sec = base64.b64decode(basic + '==').decode('utf-8', 'replace').partition(':')
        if st.clients.get(cid.strip()) != sec.strip():
            raise Fail(401, {'error': 'invalid_client', 'error_description': 'Bad client credentials'})
        return st.issue(None)
    if g == 'password':
        acc = st.account_by_name(f.get('username'))
        if not acc or acc['password'] != f.get('password'):
            raise Fail(400, {'error': 'invalid_grant', 'error_description': 'Bad credentials'})
        if acc.get('locked'):
            raise Fail(400, {'error': 'invalid_grant', 'error_description': 'Tech Pro account is locked.'})
        return st.issue(acc)
    if g == 'refresh_token':
        uid = st.refresh.pop(f.get('refresh_token', ''), None)
        if not uid:
            raise Fail(400, {'error': 'invalid_grant', 'error_description': 'Invalid refresh token: '})
        return st.issue(st.accounts[uid])
    raise Fail(400, {'error': 'unsupported_grant_type', 'error_description': 'Unsupported grant type: %s' % g})


def new_account(st, email, password, first, last, comms, third):
    if st.account_by_name(email):
        raise Fail(409, err_body(409, 'Email already registered', 400001))
    uid = str(max(int(u) for u in st.accounts) + 1)
    acc = {'userId': uid, 'username': email, 'password': password, 'userType': 'techpro', 'candidateId': 'c-' + uid,
           'profileId': None, 'firstName': first, 'lastName': last, 'subscription': {'memberCommunications': bool(comms)}, 'thirdParty': bool(third)}
    st.accounts[uid] = acc
    st.candidates['c-' + uid] = {'candidateId': 'c-' + uid, 'contactInfo': {'firstName': first, 'lastName': last, 'email': email},
                                 'careerInfo': {'employmentHistory': [], 'securityClearance': False}, 'skills': [], 'education': [], 'visibility': {'status': 'VISIBLE'}}
    return acc


@route(('registration-api.example',), 'POST', r'/v\d+/registration')
def registration(st, r):
    b = r.json
    acc = new_account(st, b.get('email'), b.get('password'), b.get('firstName'), b.get('lastName'),
                      (b.get('subscriptions') or {}).get('memberCommunications'), b.get('isThirdParty'))
    return 201, st.issue(acc)


@route(PEOPLE, 'GET', r'/people/id')
def person_id(st, r):
    st.app_token(r.h)
    acc = st.account_by_name(r.q.get('username'))
    if not acc:
        raise Fail(404, err_body(404, 'Person not found'))
    return {'id': int(acc['userId']), 'href': 'https://api.service.example/people/' + acc['userId']}


@route(PEOPLE, 'POST', r'/people')
def person_create(st, r):
    st.app_token(r.h)
    b, c = r.json, r.json.get('contact') or {}
    acc = new_account(st, c.get('email') or b.get('email'), b.get('password'), c.get('firstName'), c.get('lastName'),
                      (b.get('subscription') or {}).get('memberCommunications'), b.get('thirdParty'))
    return 201, {'href': 'https://api.service.example/people/' + acc['userId'], 'id': int(acc['userId'])}


def person_view(acc):
    return {'href': 'https://api.service.example/people/' + acc['userId'], 'id': int(acc['userId']),
            'contact': {'email': acc['username'], 'firstName': acc.get('firstName'), 'lastName': acc.get('lastName')},
            'subscription': acc.get('subscription', {}), 'memberCommunications': acc.get('subscription', {}).get('memberCommunications', False),
            'thirdParty': acc.get('thirdParty', False), 'employmentInfo': acc.get('employmentInfo', {}), 'peoplePhoto': acc.get('photo') and {
                'href': 'https://api.jobboard.example/people/%s/photo' % acc['userId']}}


@route(PEOPLE, 'GET', r'/people/(\d+)')
def person_get(st, r, pid):
    acc = own(st, r, pid)
    v = person_view(acc)
    fields = [f.split('.')[0] for f in r.q.get('fields', '').split(',') if f]
    return {k: v[k] for k in ['href', 'id'] + fields if k in v} if fields else v


@route(PEOPLE, 'PUT', r'/people/(\d+)')
def person_put(st, r, pid):
    acc, b = own(st, r, pid), r.json
    if b.get('subscription') is not None:
        acc['subscription'] = dict(acc.get('subscription', {}), **b['subscription'])
    if b.get('thirdParty') is not None:
        acc['thirdParty'] = b['thirdParty']
    for k in ('firstName', 'lastName'):
        if (b.get('contact') or {}).get(k):
            acc[k] = b['contact'][k]
    if (b.get('employmentInfo') or {}).get('workAuthorization'):
        acc['employmentInfo'] = dict(acc.get('employmentInfo', {}), **b['employmentInfo'])
    if b.get('password'):
        acc['password'] = b['password']
    return person_view(acc)


def own(st, r, uid):
    acc = st.user(r.h)
    if str(uid) not in (acc['userId'], acc.get('candidateId')):
        raise Fail(403, err_body(403, 'Forbidden'))
    return acc


@route(PEOPLE, 'GET', r'/people/(\w+)/savedJobs')
def saved_list(st, r, uid):
    acc = own(st, r, uid)
    items = sorted(st.saved.get(acc['userId'], {}).values(), key=lambda x: x['createdDate'], reverse=True)
    count, page = int(r.q.get('count', 100)), int(r.q.get('page', 1))
    docs = [st.list_item(uid, x) for x in items[(page - 1) * count: page * count]]
    return {'page': page, 'count': count, 'total': len(items), 'pageCount': math.ceil(len(items) / count) if count else 0,
            'documents': docs, 'items': docs, 'totalNumberOfItems': len(items)}


@route(PEOPLE, 'POST', r'/people/(\w+)/savedJobs')
def saved_add(st, r, uid):
    acc = own(st, r, uid)
    jid = r.json.get('jobId')
    st.job(jid)
    st.saved.setdefault(acc['userId'], {})[jid] = {'jobId': jid, 'createdDate': now_iso()}
    return 201, {'href': 'https://jobs-api.example/people/%s/savedJobs/%s' % (uid, jid)}


@route(PEOPLE, 'DELETE', r'/people/(\w+)/savedJobs/([\w-]+)')
def saved_del(st, r, uid, jid):
    acc = own(st, r, uid)
    if st.saved.get(acc['userId'], {}).pop(jid, None) is None:
        raise Fail(404, err_body(404, 'Saved job not found'))
    # answered with JSON: the app's Volley request and its Retrofit call both read a body
    return 200, {'status': '200', 'messages': [], 'href': 'https://jobs-api.example/people/%s/savedJobs/%s' % (uid, jid)}


def record_application(st, acc, jid, extra):
    j = st.job(jid)
    if jid in st.applied.get(acc['userId'], {}):
        raise Fail(409, err_body(409, 'You have already applied to this job', 409002))
    app_id = 'app-' + uuid.uuid4().hex[:10]
    st.applied.setdefault(acc['userId'], {})[jid] = dict(extra, jobId=jid, applicationId=app_id, createdDate=now_iso())
    return j, app_id


@route(PEOPLE, 'POST', r'/jobs/([\w-]+)/applications')
def apply_legacy(st, r, jid):
    acc = st.user(r.h)
    _, app_id = record_application(st, acc, jid, {'profileId': r.q.get('profileId'), 'coverLetterId': r.q.get('coverLetterId'),
                                                  'coverLetterText': r.json.get('coverLetterText'), 'sourceId': r.json.get('sourceId')})
    # the app's AppliedJobResponse reads message
    return 201, {'href': 'https://jobs-api.example/jobs/%s/applications/%s' % (jid, app_id), 'id': app_id,
                 'message': 'Application submitted'}


@route(COMMON, 'POST', r'/v\d+/createapplication')
def apply_facade(st, r):
    acc, b = st.user(r.h), r.json
    if b.get('candidate_id') and b['candidate_id'] != acc.get('candidateId'):
        raise Fail(403, err_body(403, 'Candidate does not match the signed-in user'))
    j, app_id = record_application(st, acc, b.get('job_id'), {'internal': b.get('is_internal_apply', True), 'coverLetterId': b.get(
        'cover_letter_id'), 'screener': b.get('screener'), 'ofccp': b.get('ofccp'), 'correlationId': b.get('correlation_id')})
    return 201, {'applicationId': app_id, 'application_id': app_id}


@route(PEOPLE, 'GET', r'/people/(\w+)/applications')
def applied_list(st, r, uid):
    acc = own(st, r, uid)
    items = sorted(st.applied.get(acc['userId'], {}).values(), key=lambda x: x['createdDate'], reverse=True)
    if r.q.get('includeExpired', 'true') != 'true':
        items = [x for x in items if x['jobId'] in st.jobs]
    count, page = int(r.q.get('count', 100)), int(r.q.get('page', 1))
    docs = [dict(st.list_item(uid, x), href='https://jobs-api.example/jobs/%s/applications/%s' % (x['jobId'], x['applicationId']),
                 **{k: x[k] for k in ('coverLetterId', 'screener', 'internal') if x.get(k) is not None})
            for x in items[(page - 1) * count: page * count]]
    # the app's AppliedJobsResponse reads the list from items
    return {'page': page, 'count': count, 'total': len(items), 'pageCount': math.ceil(len(items) / count) if count else 0,
            'items': docs, 'totalNumberOfItems': len(items)}


@route(PEOPLE, 'POST', r'/jobs/impressions')
def impression(st, r):
    acc = st.user(r.h)
    jid = r.json.get('jobId')
    st.job(jid)
    st.viewed.setdefault(acc['userId'], {})[jid] = now_iso()
    return 201, {'href': 'https://jobs-api.example/jobs/impressions/' + jid}


@route(PEOPLE, 'GET', r'/jobs/([\w-]+)')
def job_legacy(st, r, jid):
    if jid == 'autocomplete':
        w = r.q.get('q', '').lower()
        return {'data': sorted({t for j in st.jobs.values() for t in [j['title']] + j['skills'] if t.lower().startswith(w)})}
    acc = st.user(r.h, required=False)
    j = st.job(jid)
    rec = st.recruiters.get(j.get('recruiterId'))     # the poster's card (DiceJobDetailResponseManager)
    return dict(st.job_model(j, acc and acc['userId']), recruiter=rec and {k: v for k, v in rec.items() if k != 'statusFeed'})


@route(PEOPLE, 'GET', r'/jobs')
def job_filter(st, r):
    m = re.search(r'diceID:\s*([\w-]+)', r.q.get('filter', ''))
    found = [st.jobs[m.group(1)]] if m and m.group(1) in st.jobs else []
    return {'count': len(found), 'documents': [st.job_model(j) for j in found]}


@route(PEOPLE, 'GET', r'/jobs/(\w+)/recommendedJobs')
def recommended_legacy(st, r, uid):
    acc = own(st, r, uid)
    return {'count': len(recommend(st, acc)), 'documents': [{'job': st.job_model(j, acc['userId'])} for j in recommend(st, acc)]}


def recommend(st, acc):
    skills = {s['name'].lower() for s in st.candidates.get(acc.get('candidateId'), {}).get('skills', [])}
    done = set(st.applied.get(acc['userId'], {}))
    return [j for j in sorted(st.jobs.values(), key=lambda j: -len(skills & {s.lower() for s in j['skills']}))
            if j['id'] not in done and skills & {s.lower() for s in j['skills']}]


@route(PEOPLE, 'GET', r'/people/(\w+)/coverLetters')
def letters(st, r, uid):
    acc = own(st, r, uid)
    docs = st.cover_letters.setdefault(acc['userId'], [])
    return {'count': len(docs), 'items': docs}


@route(PEOPLE, 'POST', r'/people/(\w+)/coverLetters')
def letter_add(st, r, uid):
    acc = own(st, r, uid)
    cl = {'id': 'cl-' + uuid.uuid4().hex[:8], 'name': r.json.get('name', ''), 'letter': r.json.get('letter', ''), 'dateModified': now_iso()}
    st.cover_letters.setdefault(acc['userId'], []).append(cl)
    return 201, dict(cl, href='https://api.jobsite.example/people/%s/coverLetters/%s' % (uid, cl['id']))


@route(PEOPLE, 'PUT', r'/people/(\w+)/coverLetters/([\w-]+)')
def letter_put(st, r, uid, cid):
    acc = own(st, r, uid)
    cl = next((c for c in st.cover_letters.get(acc['userId'], []) if c['id'] == cid), None)
    if not cl:
        raise Fail(404, err_body(404, 'Cover letter not found'))
    cl.update({k: r.json[k] for k in ('name', 'letter') if k in r.json}, dateModified=now_iso())
    # the app takes the updated letter's id from the fourth part of href
    return dict(cl, href='/coverLetters/%s/%s' % (uid, cid))


@route(PEOPLE, 'GET', r'/customers/(\d+)/questionnaires/(\d+)')
def questionnaire(st, r, poster, qid):
    st.user(r.h)
    q = st.questionnaires.get('%s/%s' % (poster, qid))
    if not q:
        raise Fail(404, err_body(404, 'Questionnaire not found'))
    return q


LEGACY_ATTRIBUTE = {'CONTACT_LOCATION': 'LOCATION', 'IDEAL_JOB_TITLE': 'TITLE', 'SKILLS': 'SKILL', 'EMPLOYMENT_TYPE': 'WORK_PREFERENCES'}


def legacy_completion(c):
    # the legacy REST shape of the same score: totalScore and attributeStatusList
    done = completion(c)
    return dict(done, totalScore=done['percentComplete'], attributeStatusList=[
        {'attribute': LEGACY_ATTRIBUTE.get(f['key'], f['key']), 'available': f['complete'], 'score': f['weight']} for f in done['factors']])


def legacy_contact(ci):
    # the legacy REST contact carries the display name (and location label) the profile tab shows
    if ci is None:
        return None
    contact = dict(ci, formattedName=' '.join(x for x in (ci.get('firstName'), ci.get('lastName')) if x))
    if isinstance(ci.get('location'), dict):
        loc = ci['location']
        contact['location'] = dict(loc, formattedLocation=', '.join(x for x in (loc.get('municipality'), loc.get('region')) if x))
    return contact


def profile_of(st, acc):
    c = st.candidates.get(acc.get('candidateId'), {})
    if not acc.get('profileId'):
        return None
    ca, ij = c.get('careerInfo') or {}, c.get('idealJob') or {}
    return {'id': acc['profileId'], 'active': True, 'profileName': c.get('profileTitle', ''), 'lastModified': c.get('lastUpdated'),
            'skillList': [{'name': s['name'], 'years': str(s.get('yearsExperience') or ''), 'lastUsed': str(s.get('lastUsed') or '')}
                          for s in c.get('skills', [])], 'desiredPosition': ij.get('jobTitle'),
            'completeness': completion(c)['percentComplete'], 'profileCompletionStatus': legacy_completion(c),
            'status': 'Searchable' if (c.get('visibility') or {}).get('status') == 'VISIBLE' else 'NotSearchable',
            'contact': legacy_contact(c.get('contactInfo')),
            'desiredEmployment': {'yearsTechExperience': str(ca.get('yearsExperience') if ca.get('yearsExperience') is not None else ''),
                                  'type': ','.join(ij.get('employmentType') or []),
                                  'annualSalary': str((ij.get('compensation') or {}).get('annualSalary') or '')},
            'resume': {'fileName': ((c.get('careerInfo') or {}).get('resume') or {}).get('fileName'),
                       'resumeText': st.resumes.get(((c.get('careerInfo') or {}).get('resume') or {}).get('resumeRef'), '')}}


@route(PEOPLE, 'GET', r'/profiles')
def profiles(st, r):
    acc = st.user(r.h)
    if r.q.get('peopleId') not in (None, acc['userId']):
        raise Fail(403, err_body(403, 'Forbidden'))
    p = profile_of(st, acc)
    # fetchProfiles reads the list from documents, the legacy profile-id lookup from items
    return {'count': 1 if p else 0, 'documents': [p] if p else [], 'items': [p] if p else []}


@route(PEOPLE, 'GET', r'/profiles/([\w-]+)')
def profile_get(st, r, pid):
    acc = st.user(r.h)
    if pid != acc.get('profileId'):
        raise Fail(404, err_body(404, 'Profile not found'))
    return profile_of(st, acc)


@route(PEOPLE, 'PUT', r'/profiles/([\w-]+)')
def profile_put(st, r, pid):
    # the legacy profile edit: searchability, skills, desired position and employment, names and location
    acc, b = st.user(r.h), r.json or {}
    if pid != acc.get('profileId'):
        raise Fail(404, err_body(404, 'Profile not found'))
    c = st.candidates.setdefault(acc['candidateId'], {'candidateId': acc['candidateId']})
    if 'status' in b:
        c['visibility'] = {'status': 'VISIBLE' if b['status'] == 'Searchable' else 'NOT_VISIBLE'}
    if 'skillList' in b:
        c['skills'] = [{'name': s['name'], 'yearsExperience': int(s['years']) if str(s.get('years', '')).isdigit() else None,
                        'lastUsed': int(s['lastUsed']) if str(s.get('lastUsed', '')).isdigit() else None} for s in b['skillList']]
    if 'desiredPosition' in b:
        c.setdefault('idealJob', {})['jobTitle'] = b['desiredPosition']
    de = b.get('desiredEmployment') or {}
    if de.get('type'):
        c.setdefault('idealJob', {})['employmentType'] = de['type'].split(',')
    if de.get('annualSalary'):
        c.setdefault('idealJob', {}).setdefault('compensation', {})['annualSalary'] = int(de['annualSalary'])
    if str(de.get('yearsTechExperience', '')).isdigit():
        c.setdefault('careerInfo', {})['yearsExperience'] = int(de['yearsTechExperience'])
    contact = b.get('contact') or {}
    for k in ('firstName', 'lastName'):
        if contact.get(k):
            c.setdefault('contactInfo', {})[k] = contact[k]
    if contact.get('location'):
        c.setdefault('contactInfo', {}).setdefault('location', {}).update({k: v for k, v in contact['location'].items() if v})
    legacy_resume(st, c, b)
    c['lastUpdated'] = now_iso()
    return profile_of(st, acc)


def legacy_resume(st, c, b):
    # the legacy resume upload: {"resume": {"fileName", "resumeData": Base64 of the file}}
    rs = b.get('resume')
    if rs is None:
        return
    try:
        text = base64.b64decode(rs.get('resumeData') or '', validate=True).decode('utf-8')
    except ValueError:
        text = ''
    if not rs.get('fileName') or not text:
        raise Fail(400, err_body(400, 'The resume could not be read'))
    ref = 'res-' + uuid.uuid4().hex[:8]
    st.resumes[ref] = text
    c.setdefault('careerInfo', {})['resume'] = {'fileName': rs['fileName'], 'resumeRef': ref, 'lastUpdated': now_iso()}


@route(PEOPLE, 'POST', r'/profiles')
def profile_create(st, r):
    acc = st.user(r.h)
    c = st.candidates.setdefault(acc['candidateId'], {'candidateId': acc['candidateId']})
    legacy_resume(st, c, r.json or {})
    acc['profileId'] = acc.get('profileId') or 'p-' + acc['userId']
    c['profileTitle'] = r.json.get('profileName') or c.get('profileTitle', '')
    return 201, {'href': 'https://api.jobboard.example/profiles/' + acc['profileId'], 'id': acc['profileId']}


@route(PEOPLE + ('photo-api.profiles.example',), 'GET', r'(?:/v1)?/people/(\w+)/photo/lastmodified')
def photo_modified(st, r, uid):
    acc = own(st, r, uid)
    return {'lastModified': (acc.get('photo') or {}).get('modified')}


@route(PEOPLE + ('photo-api.profiles.example',), 'GET', r'(?:/v1)?/(?:people|candidates)/([\w-]+)/photo')
def photo_get(st, r, uid):
    acc = own(st, r, uid)
    if not acc.get('photo'):
        raise Fail(404, err_body(404, 'No photo'))
    return 200, acc['photo']['bytes'], acc['photo']['type']


@route(PEOPLE + ('photo-api.profiles.example',), 'POST', r'(?:/v1)?/(?:people|candidates)/([\w-]+)/photo')
def photo_put(st, r, uid):
    acc = own(st, r, uid)
    part = r.files.get('file')
    if not part:
        raise Fail(400, err_body(400, 'Multipart part "file" is missing'))
    acc['photo'] = {'bytes': part[1], 'type': part[2], 'modified': now_iso()}
    st.candidates.get(acc.get('candidateId'), {})['photoRef'] = 'https://photo-api.profiles.example/v1/candidates/%s/photo' % acc['candidateId']
    return 201, {'photoRef': st.candidates.get(acc.get('candidateId'), {}).get('photoRef'), 'size': len(part[1])}


# the document service (app/profile/api/DocumentApi): the candidate's resume beside the photo, one per candidate
@route(('photo-api.profiles.example',), 'GET', r'(?:/v1)?/candidates/([\w-]+)/resume')
def document_get(st, r, cid):
    # the candidate's current resume: the file as uploaded here, else its held text, in Base64 (the app reads
    # the body as text and decodes it into the file it hands to a viewer: FileHelper.decodeBase64String)
    acc = own(st, r, cid)
    ref = ((st.candidates.get(acc.get('candidateId'), {}).get('careerInfo') or {}).get('resume') or {}).get('resumeRef')
    if ref in st.documents:
        return 200, base64.b64encode(st.documents[ref][1]), 'text/plain'
    if ref not in st.resumes:
        raise Fail(404, err_body(404, 'Resume not found'))
    return 200, base64.b64encode(st.resumes[ref].encode()), 'text/plain'


@route(('photo-api.profiles.example',), 'POST', r'(?:/v1)?/candidates/([\w-]+)/resume')
def document_put(st, r, cid):
    acc = own(st, r, cid)
    part = r.files.get('file')
    if not part:
        raise Fail(400, err_body(400, 'Multipart part "file" is missing'))
    # the uploaded document is the candidate's resume (GetCandidateResume)
    st.documents[store_resume(st, acc, part)['resumeRef']] = part
    return 201, {'fileName': part[0], 'size': len(part[1])}


@route(('api.candidate.example',), 'POST', r'/graphql')
def gql(st, r):
    return graphql(st, r.h, r.json)


@route(('api.candidate.example', 'common-api.example'), 'GET', r'(?:/v\d+)?/(?:documents|resumes)/([\w-]+)')
def resume_get(st, r, ref):
    acc = st.user(r.h)
    if ((st.candidates.get(acc.get('candidateId'), {}).get('careerInfo') or {}).get('resume') or {}).get('resumeRef') != ref:
        raise Fail(404, err_body(404, 'Resume not found'))
    return 200, st.resumes[ref].encode(), 'text/plain'


@route(('api.candidate.example', 'common-api.example'), 'POST', r'(?:/v\d+)?/(?:documents|resumes)')
def resume_put(st, r):
    acc = st.user(r.h)
    part = r.files.get('file')
    if not part:
        raise Fail(400, err_body(400, 'Multipart part "file" is missing'))
    return 201, store_resume(st, acc, part)


def store_resume(st, acc, part):
    ref = 'res-' + uuid.uuid4().hex[:8]
    st.resumes[ref] = part[1].decode('utf-8', 'replace')
    c = st.candidates[acc['candidateId']]
    c.setdefault('careerInfo', {})['resume'] = {'fileName': part[0], 'resumeRef': ref, 'lastUpdated': now_iso()}
    return c['careerInfo']['resume']


# ---- search and alerts: base URL https://jobsearch-api.example/v1/{org}/ (R.string.job_search_api_url / job_alert_api_url)
@route(('jobsearch-api.example',), 'GET', r'/v\d+/\w+/jobs/search')
def search(st, r):
    res = st.search(r.q)
    if r.q.get('filters.recruiterId') or r.q.get('filters.clientBrandId'):
        # a recruiter's jobs posted are read as JobPosted items (workFromHomeAvailability a boolean),
        # as in the company and recruiter profiles
        res['data'] = [dict(j, workFromHomeAvailability=j['workFromHomeAvailability'] == 'TRUE') for j in res['data']]
    return res


@route(('jobsearch-api.example',), 'GET', r'/v\d+/\w+/jobs/similar')
def similar(st, r):
    j = st.job((r.q.get('jobIds') or r.q.get('jobId', '')).split(',')[0])  # the app sends jobIds
    base = [o for o in st.jobs.values() if o['id'] != j['id'] and set(o['skills']) & set(j['skills'])]
    return st.search(dict(r.q, jobId='', jobIds=''), base)


@route(('jobsearch-api.example',), 'GET', r'/v\d+/\w+/suggest')
def suggest(st, r):
    w, out = r.q.get('q', '').lower(), []
    for typ in r.q.get('types', 'general').split('|'):
        pool = {j['companyName'] for j in st.jobs.values()} if typ == 'company' else \
            {j['title'] for j in st.jobs.values()} if typ == 'title' else {s for j in st.jobs.values() for s in j['skills']}
        out.append({'type': typ, 'terms': sorted(t for t in pool if w in t.lower())})
    return {'data': out}


# postedDate is left out: the app reads it from searchCriteria itself
ALERT_KEYS = ('experienceLevel', 'positionType', 'salaryBand', 'sectors', 'employmentType', 'employerType',
              'clientBrandNameFilter', 'workFromHomeAvailability', 'isRemote')


def alert_view(a):
    # the app posts the criteria's filters as "filters.<name>": "a|b" and reads them back as filter objects
    crit = a['searchCriteria']
    return dict(a, filters=[{'key': 'filters.' + k, 'displayName': 'Remote' if k == 'isRemote' else k,
                             'values': [{'key': v, 'displayName': v} for v in str(crit['filters.' + k]).split('|')]}
                            for k in ALERT_KEYS if crit.get('filters.' + k)],
                jobSeekerId=a['userId'], createdBy=a['userId'], updatedBy=a['userId'])


def alert_of(st, r, aid):
    acc = st.user(r.h)
    a = st.alerts.get(aid)
    if not a or a['userId'] != acc['userId']:
        raise Fail(404, err_body(404, 'Saved search not found'))
    return a


@route(('jobsearch-api.example',), 'GET', r'/v\d+/\w+/saved-searches')
def alerts(st, r):
    acc, typ = st.user(r.h), r.q.get('searchType', '')
    return [alert_view(a) for a in st.alerts.values() if a['userId'] == acc['userId'] and typ in ('', 'all', a['searchType'])]


@route(('jobsearch-api.example',), 'POST', r'/v\d+/\w+/saved-searches')
def alert_add(st, r):
    acc, b = st.user(r.h), r.json
    if not b.get('name'):
        raise Fail(400, err_body(400, 'name is required'))
    a = {'id': 'a-' + uuid.uuid4().hex[:8], 'userId': acc['userId'], 'searchType': 'user', 'createdAt': now_iso(), 'updatedAt': now_iso(),
         'name': b['name'], 'frequency': b.get('frequency', 'DAILY'), 'distributionType': b.get('distributionType', 'Email'),
         'locale': b.get('locale', ''), 'source': b.get('source', ''), 'searchCriteria': b.get('searchCriteria') or {}}
    st.alerts[a['id']] = a
    return 201, alert_view(a)


@route(('jobsearch-api.example',), 'GET', r'/v\d+/\w+/saved-searches/([\w-]+)')
def alert_get(st, r, aid):
    return alert_view(alert_of(st, r, aid))


@route(('jobsearch-api.example',), 'PUT', r'/v\d+/\w+/saved-searches/([\w-]+)')
def alert_put(st, r, aid):
    a, b = alert_of(st, r, aid), r.json
    a.update({k: b[k] for k in ('name', 'frequency', 'distributionType', 'locale', 'source') if b.get(k)})
    if b.get('searchCriteria') is not None:
        a['searchCriteria'] = b['searchCriteria']
    a['updatedAt'] = now_iso()
    return alert_view(a)


@route(('jobsearch-api.example',), 'DELETE', r'/v\d+/\w+/saved-searches/([\w-]+)')
def alert_del(st, r, aid):
    st.alerts.pop(alert_of(st, r, aid)['id'])
    return 204, None


@route(('jobsearch-api.example',), 'GET', r'/v\d+/\w+/intellisearch')
def intellisearch(st, r):
    acc = st.user(r.h)
    return st.search(r.q, recommend(st, acc))


@route(('jobsearch-api.example',), 'GET', r'/v\d+/\w+/intellisearch/status')
def intellisearch_status(st, r):
    acc = st.user(r.h)
    return st.intellisearch.get(acc['userId'], {'status': 'INACTIVE', 'frequency': ''})


# ---- facades on common-api.example
@route(COMMON, 'GET', r'/v\d+/djv/([\w-]+)')
def djv(st, r, jid):
    acc = st.user(r.h, required=False)
    j = st.job(jid)
    uid = acc and acc['userId']
    sim = [o for o in st.jobs.values() if o['id'] != jid and set(o['skills']) & set(j['skills'])]
    return {'jobDetail': st.job_model(j, uid), 'similarJobs': [dict(st.search_item(o), workFromHomeAvailability=o['isRemote']) for o in sim],
            'recruiter': st.recruiters.get(j.get('recruiterId'))}


@route(COMMON + ('insights.jobboard.example',), 'GET', r'(?:/v\d+/techNews|/wp-json/(?:dice-)?mobile-news-feed/v1/news)')
def tech_news(st, r):
    size = int(r.q.get('itemsPerPage') or r.q.get('posts_per_page') or 9)
    page = int(r.q.get('page', 1))
    items = st.news[(page - 1) * size: page * size]
    return {'tech_news': items, 'meta': {'currentPage': page, 'pageSize': size, 'itemCount': len(items),
                                         'pageCount': math.ceil(len(st.news) / size), 'totalResults': len(st.news)}}


@route(('insights.jobboard.example',), 'GET', r'/([\w-]+)')
def article_page(st, r, slug):
    # a news article's page, with the og: meta tags link previews read
    n = next((n for n in st.news if n.get('permalink', '').rstrip('/').endswith('/' + slug)), None)
    if not n:
        raise Fail(404, err_body(404, 'Page not found'))
    e = lambda v: html.escape(str(v), quote=True)
    page = ('<!DOCTYPE html><html><head><title>%s</title><meta property="og:title" content="%s">'
            '<meta property="og:description" content="%s"><meta property="og:site_name" content="Insights">'
            '<meta property="og:type" content="article"><meta property="og:image" content="https://insights.jobboard.example/images/%s.png">'
            '</head><body><h1>%s</h1><p>%s</p></body></html>') % (e(n['title']), e(n['title']), e(n['summary']), e(n['id']), e(n['title']), e(n['summary']))
    return 200, page.encode(), 'text/html; charset=utf-8'


@route(COMMON, 'GET', r'/v\d+/elbebex/([\w-]+)')
def recruiter(st, r, rid):
    rec = st.recruiters.get(rid)
    if not rec:
        raise Fail(404, err_body(404, 'Recruiter not found'))
    jobs = [j for j in st.jobs.values() if j.get('recruiterId') == rid][:int(r.q.get('numJobs', 3))]
    # its jobs are JobPosted items (workFromHomeAvailability a boolean here), as in the company profile
    return {'recruiter': {k: v for k, v in rec.items() if k != 'statusFeed'},
            'jobs': [dict(st.search_item(j), workFromHomeAvailability=j['isRemote']) for j in jobs],
            'statusFeed': rec['statusFeed'][:int(r.q.get('numStatusFeed', 3))]}


@route(COMMON, 'GET', r'/v\d+/statusfeed/([\w-]+)')
def status_feed(st, r, rid):
    if rid not in st.recruiters:
        raise Fail(404, err_body(404, 'Recruiter not found'))
    return {'statusFeed': st.recruiters[rid]['statusFeed']}


@route(COMMON, 'GET', r'/v\d+/companyprofile/([\w-]+)')
def company(st, r, cid):
    if cid not in st.companies:
        raise Fail(404, err_body(404, 'Company not found'))
    jobs = [j for j in st.jobs.values() if j['companyId'] == cid][:int(r.q.get('numJobs', 5))]
    c = st.companies[cid]
    # the app's CompanyProfileResponse: the profile under "general", its sections under "classifications"
    general = {'id': c['id'], 'name': c['name'], 'overview': c.get('overview'), 'websiteUrl': c.get('website'),
               'companyLogoUrl': c.get('logoUrl'), 'clientBrandId': c.get('clientBrandId'), 'shareUrl': 'https://www.jobboard.example/company-profile/' + c['id'],
               'locations': [dict(l, displayName='%s, %s' % (l['city'], l['state'])) for l in c.get('locations', [])]}
    sections = {k: c[k] for k in ('categories', 'benefits', 'awardsAndAccomplishments', 'companyTechnologies') if k in c}
    # its jobs are JobPosted items (workFromHomeAvailability a boolean here)
    return dict(c, general=general, classifications=sections,
                jobs=[dict(st.search_item(j), workFromHomeAvailability=j['isRemote']) for j in jobs])


@route(COMMON, 'POST', r'/v\d+/fileupload')
def upload(st, r):
    # messaging attachments come with the x-api-key only (FileUploadApi), no session
    st.user(r.h, required=False)
    part = r.files.get('file') or next(iter(r.files.values()), None)
    if not part:
        raise Fail(400, err_body(400, 'No file'))
    key = uuid.uuid4().hex
    st.files[key] = part
    return 201, {'shareableUrl': 'https://common-api.example/v1/files/' + key, 'filename': part[0], 'contentType': part[2],
                 'content-type': part[2], 'size': len(part[1]), 'key': key}


@route(COMMON, 'GET', r'/v\d+/files/(\w+)')
def file_get(st, r, key):
    if key not in st.files:
        raise Fail(404, err_body(404, 'File not found'))
    return 200, st.files[key][1], st.files[key][2]


# ---- messaging.example/app/ (MessagingApi) and the conversation calls of the Twilio client stand-in
def me(st, r):
    acc = st.user(r.h)
    return acc.get('candidateId') or acc['userId']


@route(('messaging.example',), 'POST', r'/app/token')
def chat_token(st, r):
    uid = me(st, r)
    tok = secrets.token_hex(16)
    st.tokens[tok] = {'userId': st.user(r.h)['userId'], 'exp': time.time() + 3600}
    return {'data': {'userId': uid, 'token': tok}}


def unread(c, uid):
    return len(c['messages']) - 1 - c.get('read', {}).get(uid, -1)


@route(('messaging.example',), 'GET', r'/app/messages/unread-count')
def chat_unread(st, r):
    uid = me(st, r)
    return {'data': {'userId': uid, 'unreadMessagesCount': sum(unread(c, uid) for c in st.conversations.values() if uid in c['participants'])}}


@route(('messaging.example',), 'POST', r'/app/(block|unblock|favorite|unfavorite)/([\w-]+)')
def chat_flag(st, r, what, other):
    flags = st.chat_flags.setdefault(me(st, r), {'blocked': set(), 'favorite': set()})
    key = 'blocked' if what.endswith('block') else 'favorite'
    (flags[key].discard if what.startswith('un') else flags[key].add)(other)
    return 204, None


@route(('messaging.example',), 'POST', r'/app/ui/profiles')
def chat_profiles(st, r):
    # the app asks without Authorization (only x-dhi-candidate-guid): public profile cards
    return {'data': {i: st.msg_users[i] for i in r.json.get('ids', []) if i in st.msg_users}}


@route(('messaging.example',), 'POST', r'/app/conversation')
def chat_join(st, r):
    uid = me(st, r)
    people = sorted({uid, *r.json.get('recipientUserIds', [])})
    c = next((c for c in st.conversations.values() if sorted(c['participants']) == people), None)
    if not c:
        c = {'sid': 'CH' + uuid.uuid4().hex, 'participants': people, 'messages': [], 'read': {}}
        st.conversations[c['sid']] = c
    return {'data': [{'channelSid': c['sid'], 'senderUserId': uid, 'recipientUserIds': [p for p in people if p != uid]}]}


def conversation(st, r, sid):
    uid, c = me(st, r), st.conversations.get(sid)
    if not c or uid not in c['participants']:
        raise Fail(404, err_body(404, 'Conversation not found'))
    return uid, c


@route(('messaging.example',), 'DELETE', r'/app/remove-conversation/([\w-]+)')
def chat_remove(st, r, sid):
    uid, c = conversation(st, r, sid)
    c['participants'].remove(uid)
    return 204, None


def conv_attributes(st, c):
    # the block/favorite calls show in the conversation's attributes, as the app reads them
    flags = lambda p, key: any(q in st.chat_flags.get(p, {}).get(key, ()) for q in c['participants'] if q != p)
    return dict(c.get('attributes', {}), participants=c['participants'],
                blockedBy=[p for p in c['participants'] if flags(p, 'blocked')],
                favoriteBy=[p for p in c['participants'] if flags(p, 'favorite')])


def conv_view(st, c, uid):
    return {'sid': c['sid'], 'participants': c['participants'], 'lastMessageIndex': len(c['messages']) - 1 if c['messages'] else None,
            'lastReadMessageIndex': c.get('read', {}).get(uid), 'unreadMessagesCount': unread(c, uid),
            'lastMessageDate': c['messages'][-1]['dateCreated'] if c['messages'] else None, 'attributes': conv_attributes(st, c)}


@route(('messaging.example',), 'GET', r'/app/conversations')
def chat_mine(st, r):
    uid = me(st, r)
    return {'data': [conv_view(st, c, uid) for c in st.conversations.values() if uid in c['participants']]}


@route(('messaging.example',), 'GET', r'/app/conversations/([\w-]+)/messages')
def chat_messages(st, r, sid):
    uid, c = conversation(st, r, sid)
    msgs = [dict(m, index=i, sid='IM%s-%d' % (sid, i), conversationSid=sid) for i, m in enumerate(c['messages'])]
    before, count = int(r.q.get('before', len(msgs))), int(r.q.get('count', 50))
    return {'data': msgs[max(0, before - count):before]}


@route(('messaging.example',), 'POST', r'/app/conversations/([\w-]+)/messages')
def chat_send(st, r, sid):
    uid, c = conversation(st, r, sid)
    if any(uid in st.chat_flags.get(p, {}).get('blocked', ()) for p in c['participants']):
        raise Fail(403, err_body(403, 'You are blocked in this conversation'))
    c['messages'].append({'author': uid, 'body': r.json.get('body', ''), 'attributes': r.json.get('attributes', {}), 'dateCreated': now_iso()})
    c.setdefault('read', {})[uid] = len(c['messages']) - 1
    i = len(c['messages']) - 1
    return 201, dict(c['messages'][i], index=i, sid='IM%s-%d' % (sid, i), conversationSid=sid)


@route(('messaging.example',), 'POST', r'/app/conversations/([\w-]+)/read')
def chat_read(st, r, sid):
    uid, c = conversation(st, r, sid)
    idx = r.json.get('index')
    c.setdefault('read', {})[uid] = len(c['messages']) - 1 if idx is None else int(idx)
    return conv_view(st, c, uid)


# ---- push server (EvdeNor SDK): https://api.evdenor.com/[v2/{accountToken}/]{seg}{apiKey}, form field payload=
PUSH_SEGMENTS = {'r': 'register', 'd': 'unregister', 'e': 'engagement', 'events': 'events', 'iam': 'inapp', 'i': 'inbox',
                 'ub': 'badge', 'ce': 'crash', 'id': 'mc_display', 'io': 'mc_open', 'fc': 'config'}


@route(('api.evdenor.com',), None, r'(?:/v2/([\w-]+))?/(r|d|e|events|iam|i|ub|ce|id|io|fc)/([\w-]+)')
def push(st, r, acct, seg, key):
    app = next((a for a in st.push_apps if a['apiKey'] == key and acct in (None, a['accountToken'])), None)
    if not app:
        raise Fail(401, {'error': 'unknown api key'})
    kind = PUSH_SEGMENTS[seg]
    if kind == 'config':
        return {'evdenor': {'apiKey': app['apiKey'], 'accountToken': app['accountToken'], 'apiHost': 'api.evdenor.com'},
                'google': {'projectId': app['projectId']}}
    payload = {k: v[0] for k, v in parse_qs(r.form.get('payload') or urlsplit(r.path_qs).query, keep_blank_values=True).items()}
    dev = payload.get('di') or payload.get('ei') or 'unknown'
    if kind == 'register':
        st.devices[(key, dev)] = dict(payload, registered=now_iso(), events=st.devices.get((key, dev), {}).get('events', []))
    elif kind == 'unregister':
        st.devices.pop((key, dev), None)
    elif kind == 'badge':
        return {'badge': sum(1 for d in st.devices if d[0] == key)}
    else:
        st.devices.setdefault((key, dev), {}).setdefault('events', []).append({'type': kind, **payload})
    return 202, {'status': 'accepted'}


@route(('api.evdenor.com',), 'GET', r'(?:/v2/([\w-]+))?/devices/([\w-]+)')
def push_devices(st, r, acct, key):
    """Read-back for tests: the registrations held for an api key (payload fields, user id ui, events)."""
    return {'devices': [dict(d, di=k[1]) for k, d in st.devices.items() if k[0] == key]}


# ---- feedback-form server (Lorrovia SDK); its base URL lives in the SDK's missing LorroviaInternal: https://api.lorrovia.example/v1/
@route(('api.lorrovia.example',), 'GET', r'/v1/forms/([\w-]+)')
def form(st, r, fid):
    f = st.feedback['forms'].get(fid)
    if not f:
        raise Fail(404, err_body(404, 'Form not found'))
    return f


@route(('api.lorrovia.example',), 'POST', r'/v1/(feedback|passive-feedback)')
def feedback_add(st, r, kind):
    fid = 'fb-' + uuid.uuid4().hex[:8]
    st.submissions[fid] = {'kind': kind, 'body': r.json, 'received': now_iso()}
    return 201, {'id': fid}


@route(('api.lorrovia.example',), 'GET', r'/v1/feedback')
def feedback_list(st, r):
    """Read-back for tests: the submissions received, optionally only those for ?formId=."""
    return {'feedback': [dict(s['body'], id=k) for k, s in st.submissions.items()
                         if s['kind'] == 'feedback' and r.q.get('formId') in (None, s['body'].get('formId'))]}


@route(('api.lorrovia.example',), 'GET', r'/v1/passive-feedback')
def passive_feedback_list(st, r):
    """Read-back for tests: the campaign (passive) form answers received, optionally for ?campaignId=."""
    return {'feedback': [dict(s['body'], id=k) for k, s in st.submissions.items()
                         if s['kind'] == 'passive-feedback' and r.q.get('campaignId') in (None, s['body'].get('campaignId'))]}


@route(('api.lorrovia.example',), 'PATCH', r'/v1/feedback/([\w-]+)')
def feedback_patch(st, r, fid):
    if fid not in st.submissions:
        raise Fail(404, err_body(404, 'Feedback not found'))
    st.submissions[fid]['body'].update(r.json)
    return {'id': fid}


@route(('api.lorrovia.example',), 'GET', r'/v1/campaigns')
def campaigns(st, r):
    return {'campaigns': [c for c in st.feedback['campaigns'] if c['appId'] == r.q.get('appId') and c['status'] == 'active']}


@route(('api.lorrovia.example',), 'GET', r'/v1/campaigns/([\w-]+)/form')
def campaign_form(st, r, cid):
    c = next((c for c in st.feedback['campaigns'] if c['id'] == cid), None)
    return form(st, r, c['formId'] if c else '')


@route(('api.lorrovia.example',), 'POST', r'/v1/campaigns/([\w-]+)/views')
def campaign_views(st, r, cid):
    """A device showed the campaign once more; GET campaigns/{id}/views reads the count back."""
    st.campaign_views[cid] = st.campaign_views.get(cid, 0) + 1
    return 201, {'id': cid, 'views': st.campaign_views[cid]}


@route(('api.lorrovia.example',), 'GET', r'/v1/campaigns/([\w-]+)/views')
def campaign_views_get(st, r, cid):
    return {'id': cid, 'views': st.campaign_views.get(cid, 0)}


@route(('api.lorrovia.example',), 'GET', r'/v1/targeting-options')
def targeting(st, r):
    ids = r.q.get('ids', '').split(',')
    return {'targetingOptions': [st.feedback['targetingOptions'][i] for i in ids if i in st.feedback['targetingOptions']]}


# ---- the app's own event server (tasks.EventSendTask, string analytics_events_url): JSON {event, timestamp, params}
# Maps geocoding and places (maps.googleapis.com / maps.google.com): the places are the job locations held above.
MAPS = ('maps.googleapis.com', 'maps.google.com')


def places(st):
    out = {}
    for j in st.jobs.values():
        if j.get('city'):
            out['pl-' + j['postalCode']] = j
    return out


def place_view(pid, j):
    comp = [(j['city'], 'locality'), (j['region'], 'administrative_area_level_1'), (j['country'], 'country'),
            (j['postalCode'], 'postal_code')]
    return {'place_id': pid, 'formatted_address': '%s, %s, %s' % (j['city'], j['region'], j['country']),
            'address_components': [{'long_name': v, 'short_name': v, 'types': [t]} for v, t in comp],
            'geometry': {'location': {'lat': j['latitude'], 'lng': j['longitude']}}}


@route(MAPS, 'GET', r'/maps/api/place/autocomplete/json')
def place_autocomplete(st, r):
    w = r.q.get('input', '').lower()
    hits = [{'description': place_view(pid, j)['formatted_address'], 'place_id': pid}
            for pid, j in sorted(places(st).items()) if w and w in place_view(pid, j)['formatted_address'].lower()]
    return {'predictions': hits, 'status': 'OK' if hits else 'ZERO_RESULTS'}


# The Places SDK 6 (LocationRepository) calls the Places API over gRPC (HTTP/2): AutocompletePlaces answers with
# the held cities whose name starts with, or whose "City, Region" holds, the typed input (cities only, as asked).
PLACES_GRPC = ('places.googleapis.com', 'mapsmobilesdks-pa.googleapis.com')
GRPC_ROUTES = {}


def pb_fields(buf):
    """Protobuf wire format: {field number: [values]} (varints as int, length-delimited as bytes)."""
    out, i = {}, 0
    def varint():
        nonlocal i
        v = shift = 0
        while True:
            b = buf[i]; i += 1
            v |= (b & 0x7f) << shift; shift += 7
            if b < 0x80:
                return v
    while i < len(buf):
        key = varint()
        kind = key & 7
        if kind == 0:
            val = varint()
        elif kind == 2:
            n = varint(); val = buf[i:i + n]; i += n
        elif kind == 1:
            val = buf[i:i + 8]; i += 8
        else:
            val = buf[i:i + 4]; i += 4
        out.setdefault(key >> 3, []).append(val)
    return out


def pb(*fields):
    """Encodes (number, value) pairs: str/bytes length-delimited, int as varint."""
    out = b''
    for num, val in fields:
        if isinstance(val, int):
            out += pb_varint(num << 3) + pb_varint(val)
        else:
            val = val.encode() if isinstance(val, str) else val
            out += pb_varint(num << 3 | 2) + pb_varint(len(val)) + val
    return out


def pb_varint(v):
    out = b''
    while True:
        out += bytes([(v & 0x7f) | (0x80 if v > 0x7f else 0)])
        v >>= 7
        if not v:
            return out


def grpc(path):
    def deco(fn):
        GRPC_ROUTES[path] = fn
        return fn
    return deco


@grpc('/google.maps.places.v1.Places/AutocompletePlaces')
def places_autocomplete(st, req):
    """AutocompletePlacesRequest input (1) -> AutocompletePlacesResponse suggestions (1) of PlacePrediction (1):
    place (1), place_id (2), text (3: FormattableText text 1), structured_format (4: main 1, secondary 2), types (5)."""
    w = (pb_fields(req).get(1) or [b''])[0].decode().strip().lower()
    seen, out = set(), b''
    for pid, j in sorted(places(st).items()):
        name = '%s, %s' % (j['city'], j['region'])
        if not w or name in seen or not (j['city'].lower().startswith(w) or w in name.lower()):
            continue
        seen.add(name)
        text = lambda t: pb((1, t))
        pred = pb((1, 'places/' + pid), (2, pid), (3, text(name)), (4, pb((1, text(j['city'])), (2, text(j['region'] + ', ' + j['country'])))),
                  (5, 'locality'), (5, 'political'))
        out += pb((1, pb((1, pred))))
    return out


@route(MAPS, 'GET', r'/maps/api/place/details/json')
def place_details(st, r):
    pid = r.q.get('placeid', '')
    j = places(st).get(pid)
    return {'result': place_view(pid, j), 'status': 'OK'} if j else {'status': 'NOT_FOUND'}


@route(MAPS, 'GET', r'/maps/api/geocode/json')
def geocode(st, r):
    ps = places(st)
    if r.q.get('latlng'):
        lat, lng = (float(x) for x in r.q['latlng'].split(','))
        hits = sorted(ps.items(), key=lambda kv: miles(lat, lng, kv[1]))[:1]
    else:
        w = r.q.get('address', '').replace('%20', ' ').lower()
        hits = [(pid, j) for pid, j in sorted(ps.items()) if w and w in place_view(pid, j)['formatted_address'].lower()]
    return {'results': [place_view(pid, j) for pid, j in hits], 'status': 'OK' if hits else 'ZERO_RESULTS'}


@route(('api.example',), 'POST', r'/v1/events')
def event_add(st, r):
    if not r.json.get('event'):
        raise Fail(400, err_body(400, 'event is required'))
    st.events.append(dict(r.json, received=now_iso()))
    return 202, {'status': 'accepted'}


@route(('api.example',), 'GET', r'/v1/events')
def event_list(st, r):
    """Read-back for tests: the events received, optionally only those named ?event=."""
    return {'events': [e for e in st.events if r.q.get('event') in (None, e['event'])]}


# ---------------------------------------------------------------- HTTP plumbing
class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'
    store = None

    def log_message(self, fmt, *args):
        with open(self.server.log, 'a') as f:
            f.write('%s %s %s\n' % (now_iso(), self.headers.get('Host', '-'), fmt % args))

    def handle_any(self):
        u = urlsplit(self.path)
        host = (self.headers.get('Host') or '').split(':')[0].lower()
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        if 'chunked' in (self.headers.get('Transfer-Encoding') or '').lower():   # bodies of unknown length (OkHttp)
            while True:
                size = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
                raw += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    break
        ctype = self.headers.get('Content-Type') or ''
        self.h, self.q, self.path_qs = self.headers, {k: v[-1] for k, v in parse_qs(u.query, keep_blank_values=True).items()}, self.path
        self.form = {k: v[-1] for k, v in parse_qs(raw.decode('utf-8', 'replace')).items()} if 'form-urlencoded' in ctype else {}
        self.files, self.json = {}, {}
        if 'multipart/' in ctype:
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(b'Content-Type: ' + ctype.encode() + b'\r\n\r\n' + raw)
            for part in msg.iter_parts():
                self.files[part.get_param('name', header='content-disposition')] = (
                    part.get_filename() or '', part.get_payload(decode=True) or b'', part.get_content_type())
        elif raw and ('json' in ctype or raw[:1] in b'{['):
            self.json = json.loads(raw)
        status, body, btype = 404, err_body(404, 'No route for %s %s%s' % (self.command, host, u.path)), None
        known = False
        for hosts, method, rx, fn in ROUTES:
            m = rx.match(u.path)
            if host in hosts and m:
                known = True
                if method in (None, self.command):
                    try:
                        with LOCK:
                            res = fn(self.store, self, *m.groups())
                        status, body = (res[0], res[1]) if isinstance(res, tuple) else (200, res)
                        btype = res[2] if isinstance(res, tuple) and len(res) > 2 else None
                    except Fail as e:
                        status, body = e.status, e.body
                    except Exception as e:     # a request the handler cannot read: answer, don't drop the connection
                        status, body = 500, err_body(500, '%s: %s' % (type(e).__name__, e))
                    break
        else:
            if known:
                status, body = 405, err_body(405, 'Method not allowed')
        data = body if btype else (b'' if body is None else json.dumps(body).encode())
        self.send_response(status)
        self.send_header('Content-Type', btype or 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_any

    def handle(self):
        # Connections to the gRPC hosts negotiated HTTP/2 (ALPN h2, chosen by their SNI name); all others are HTTP/1.1.
        try:
            self.connection.do_handshake()
        except (OSError, ssl.SSLError):
            return
        if self.connection.selected_alpn_protocol() == 'h2':
            return self.handle_h2()
        super().handle()

    def handle_h2(self):
        """gRPC over HTTP/2 (Debian's python3-h2): unary calls routed by :path in GRPC_ROUTES."""
        h2c = h2_modules()
        conn = h2c.connection.H2Connection(config=h2c.config.H2Configuration(client_side=False, header_encoding='utf-8'))
        conn.initiate_connection()
        sock, streams = self.connection, {}
        sock.sendall(conn.data_to_send())
        while True:
            try:
                data = sock.recv(65535)
            except OSError:
                return
            if not data:
                return
            for ev in conn.receive_data(data):
                if isinstance(ev, h2c.events.RequestReceived):
                    streams[ev.stream_id] = [dict(ev.headers), b'']
                elif isinstance(ev, h2c.events.DataReceived):
                    streams[ev.stream_id][1] += ev.data
                    conn.acknowledge_received_data(ev.flow_controlled_length, ev.stream_id)
                elif isinstance(ev, h2c.events.StreamEnded):
                    self.grpc_answer(conn, ev.stream_id, *streams.pop(ev.stream_id))
                elif isinstance(ev, h2c.events.ConnectionTerminated):
                    sock.sendall(conn.data_to_send())
                    return
            sock.sendall(conn.data_to_send())

    def grpc_answer(self, conn, sid, headers, body):
        path, host = headers.get(':path', ''), headers.get(':authority', '-').split(':')[0]
        fn, status, out = GRPC_ROUTES.get(path), 12, b''     # 12 UNIMPLEMENTED
        if fn and host in PLACES_GRPC and len(body) >= 5:
            msg = body[5:5 + int.from_bytes(body[1:5], 'big')]
            if body[0]:
                msg = __import__('gzip').decompress(msg)
            with LOCK:
                out = fn(self.store, msg)
            status = 0
        with open(self.server.log, 'a') as f:
            f.write('%s %s "gRPC %s" %d -\n' % (now_iso(), host, path, status))
        conn.send_headers(sid, [(':status', '200'), ('content-type', 'application/grpc')])
        if status == 0:
            conn.send_data(sid, b'\0' + len(out).to_bytes(4, 'big') + out)
        conn.send_headers(sid, [('grpc-status', str(status))], end_stream=True)


def h2_modules():
    try:
        import h2.config, h2.connection, h2.events
    except ImportError:                        # Debian's python3-h2, when python3 is another build of Python 3
        sys.path.append('/usr/lib/python3/dist-packages')
        import h2.config, h2.connection, h2.events
    return h2


class Server(ThreadingHTTPServer):
    request_queue_size = 64
    def server_bind(self):                     # HTTPServer's own looks the address up in DNS (getfqdn): skip that
        socketserver.TCPServer.server_bind(self)
        self.server_name, self.server_port = self.server_address[:2]


def host_names():
    names = []
    for line in open(os.path.join(HERE, 'hosts')):
        parts = line.split('#')[0].split()
        names += [n for n in parts[1:] if n != 'localhost']
    return names


def make_certs(out):
    os.makedirs(out, exist_ok=True)
    ks, ts = os.path.join(out, 'keystore.p12'), os.path.join(out, 'truststore.p12')
    if os.path.exists(os.path.join(out, 'hosts')):
        os.remove(os.path.join(out, 'hosts'))
    san = ','.join('dns:' + n for n in host_names())
    done = os.path.join(out, 'san.txt')
    if os.path.exists(done) and open(done).read() == san:
        return
    for f in (ks, ts):
        if os.path.exists(f):
            os.remove(f)
    run = lambda *a: subprocess.run(a, check=True, stdout=subprocess.DEVNULL, stderr=subprocess.PIPE)
    run('keytool', '-genkeypair', '-alias', 'stubs', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
        '-dname', 'CN=local stand-in servers', '-ext', 'SAN=' + san, '-keystore', ks, '-storetype', 'PKCS12',
        '-storepass', PASS, '-keypass', PASS)
    run('keytool', '-exportcert', '-rfc', '-alias', 'stubs', '-keystore', ks, '-storepass', PASS, '-file', os.path.join(out, 'cert.pem'))
    run('keytool', '-importcert', '-noprompt', '-alias', 'stubs', '-file', os.path.join(out, 'cert.pem'), '-keystore', ts,
        '-storetype', 'PKCS12', '-storepass', PASS)
    run('openssl', 'pkcs12', '-in', ks, '-nocerts', '-nodes', '-passin', 'pass:' + PASS, '-out', os.path.join(out, 'key.pem'))
    with open(done, 'w') as f:
        f.write(san)


def serve(out, data, port):
    make_certs(out)
    Handler.store = Store(json.load(open(data)))
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(os.path.join(out, 'cert.pem'), os.path.join(out, 'key.pem'))
    h2ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    h2ctx.load_cert_chain(os.path.join(out, 'cert.pem'), os.path.join(out, 'key.pem'))
    h2ctx.set_alpn_protocols(['h2'])
    ctx.sni_callback = lambda sock, name, _: setattr(sock, 'context', h2ctx) if name in PLACES_GRPC else None
    httpd = None
    for last in range(1, 64):          # another build's server may hold 127.0.0.1: take the next loopback address
        try:
            httpd = Server(('127.0.0.%d' % last, port), Handler)
            break
        except OSError:
            continue
    if httpd is None:
        sys.exit('stub server: no free 127.0.0.x:%d' % port)
    httpd.daemon_threads = True
    httpd.log = os.path.join(out, 'server.log')
    httpd.socket = ctx.wrap_socket(httpd.socket, server_side=True, do_handshake_on_connect=False)
    addr = httpd.server_address[0]
    with open(os.path.join(HERE, 'hosts')) as src, open(os.path.join(out, 'hosts.tmp'), 'w') as dst:
        for line in src:
            dst.write(line if 'localhost' in line or line.startswith('#') else line.replace('127.0.0.1', addr))
    os.replace(os.path.join(out, 'hosts.tmp'), os.path.join(out, 'hosts'))
    print('stub server: https://%s:%d for %d hosts (log %s)' % (addr, port, len(host_names()), httpd.log), flush=True)
    httpd.serve_forever()


def main(argv):
    opts = {'--out': os.path.join(os.path.dirname(HERE), 'target', 'stubs'), '--data': os.path.join(HERE, 'data.json'), '--port': '443'}
    cmd = 'serve'
    it = iter(argv)
    for a in it:
        if a in opts:
            opts[a] = next(it)
        else:
            cmd = a
    out = os.path.abspath(opts['--out'])
    if cmd == 'certs':
        make_certs(out)
    elif cmd == 'wait':
        for _ in range(300):
            if os.path.exists(os.path.join(out, 'hosts')):
                return
            time.sleep(0.1)
        sys.exit('stub server did not start (see the lines above)')
    else:
        serve(out, opts['--data'], int(opts['--port']))


if __name__ == '__main__':
    main(sys.argv[1:])
